/*
 * Builds the navigation actions that lead away from the voucher screen. One action packs a
 * customer UUID and a voucher sale UUID into a Bundle under fixed string keys. The other hands off
 * to the shared MobileNavigationDirections. Callers go through the companion factories because the
 * constructor is private.
 */
package com.brivofen.evoucher.change.view.fragment.voucher

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R

class VoucherFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same pair of UUIDs compare equal.
   */
  private data class ActionVoucherFragmentToEntitlementCommodityFragment(
    public val customerUuid: String,
    public val voucherSaleUuid: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_voucherFragment_to_entitlementCommodityFragment

    /**
     * A new Bundle is built on every read, so changing it does not change the action; the
     * receiving side must read the same two keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("customer_uuid", this.customerUuid)
        result.putString("voucher_sale_uuid", this.voucherSaleUuid)
        return result
      }
  }

  public companion object {
    public fun actionVoucherFragmentToEntitlementCommodityFragment(customerUuid: String,
        voucherSaleUuid: String): NavDirections =
        ActionVoucherFragmentToEntitlementCommodityFragment(customerUuid, voucherSaleUuid)

    /**
     * This only forwards to the graph-wide action, so its target is defined in
     * MobileNavigationDirections.
     */
    public fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
