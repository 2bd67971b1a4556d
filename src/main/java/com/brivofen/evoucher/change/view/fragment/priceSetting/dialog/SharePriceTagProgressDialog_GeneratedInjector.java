/*
 * Declares the member-injection entry point for SharePriceTagProgressDialog instances.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting.dialog;

public interface SharePriceTagProgressDialog_GeneratedInjector {
  void injectSharePriceTagProgressDialog(SharePriceTagProgressDialog sharePriceTagProgressDialog);
}
