/*
 * Declares the member-injection entry point for CommodityPriceDialogFragment instances.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting.dialog;

public interface CommodityPriceDialogFragment_GeneratedInjector {
  void injectCommodityPriceDialogFragment(CommodityPriceDialogFragment commodityPriceDialogFragment);
}
