/*
 * Declares the method that supplies a RedemptionWriteTagDialogFragment with its injected
 * dependencies.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout.dialog;

public interface RedemptionWriteTagDialogFragment_GeneratedInjector {
  void injectRedemptionWriteTagDialogFragment(
      RedemptionWriteTagDialogFragment redemptionWriteTagDialogFragment);
}
