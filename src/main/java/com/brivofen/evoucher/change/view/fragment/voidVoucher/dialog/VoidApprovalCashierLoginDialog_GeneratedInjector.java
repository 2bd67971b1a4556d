/*
 * Declares the method through which a VoidApprovalCashierLoginDialog receives its injected
 * members.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog;

public interface VoidApprovalCashierLoginDialog_GeneratedInjector {
  void injectVoidApprovalCashierLoginDialog(
      VoidApprovalCashierLoginDialog voidApprovalCashierLoginDialog);
}
