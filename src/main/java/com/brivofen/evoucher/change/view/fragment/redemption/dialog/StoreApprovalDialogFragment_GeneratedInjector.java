/*
 * Declares the method that supplies a StoreApprovalDialogFragment with its injected dependencies.
 */
package com.brivofen.evoucher.change.view.fragment.redemption.dialog;

public interface StoreApprovalDialogFragment_GeneratedInjector {
  void injectStoreApprovalDialogFragment(StoreApprovalDialogFragment storeApprovalDialogFragment);
}
