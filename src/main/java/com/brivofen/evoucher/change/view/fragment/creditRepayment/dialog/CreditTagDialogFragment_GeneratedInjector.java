/*
 * Declares the method a component uses to inject a CreditTagDialogFragment.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog;

public interface CreditTagDialogFragment_GeneratedInjector {
  void injectCreditTagDialogFragment(CreditTagDialogFragment creditTagDialogFragment);
}
