/*
 * Declares the method that supplies a RedemptionTagDialogFragment with its injected dependencies.
 */
package com.brivofen.evoucher.change.view.fragment.redemption.dialog;

public interface RedemptionTagDialogFragment_GeneratedInjector {
  void injectRedemptionTagDialogFragment(RedemptionTagDialogFragment redemptionTagDialogFragment);
}
