/*
 * Declares the one method through which a component injects a CashierApprovalLoginDialogFragment
 * instance's dependencies.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog;

public interface CashierApprovalLoginDialogFragment_GeneratedInjector {
  void injectCashierApprovalLoginDialogFragment(
      CashierApprovalLoginDialogFragment cashierApprovalLoginDialogFragment);
}
