/*
 * Declares the member-injection method through which a CashierApprovalLoginDialogFragment instance
 * receives its dependencies.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval.dialog;

public interface CashierApprovalLoginDialogFragment_GeneratedInjector {
  void injectCashierApprovalLoginDialogFragment(
      CashierApprovalLoginDialogFragment cashierApprovalLoginDialogFragment);
}
