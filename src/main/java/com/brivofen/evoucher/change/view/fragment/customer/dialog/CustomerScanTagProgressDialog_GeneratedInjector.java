/*
 * Hilt calls this single method to inject the fields of a CustomerScanTagProgressDialog.
 */
package com.brivofen.evoucher.change.view.fragment.customer.dialog;

public interface CustomerScanTagProgressDialog_GeneratedInjector {
  void injectCustomerScanTagProgressDialog(CustomerScanTagProgressDialog customerScanTagProgressDialog);
}
