/*
 * Declares the single method that injects dependencies into a VoucherTagProgressDialog instance.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity.dialog;

public interface VoucherTagProgressDialog_GeneratedInjector {
  void injectVoucherTagProgressDialog(VoucherTagProgressDialog voucherTagProgressDialog);
}
