/*
 * Declares the method through which a VoidVoucherTagDialogFragment receives its injected members.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog;

public interface VoidVoucherTagDialogFragment_GeneratedInjector {
  void injectVoidVoucherTagDialogFragment(VoidVoucherTagDialogFragment voidVoucherTagDialogFragment);
}
