/*
 * Builds the navigation actions that leave the pay screen. One goes to the entitlement commodity
 * screen and carries the customer UUID and the voucher sale UUID. The other returns
 * MobileNavigationDirections' customer action.
 */
package com.brivofen.evoucher.change.view.fragment.payWithTelebirr

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R

class PayWithTelebirrFragmentDirections private constructor() {
  /**
   * Its arguments getter builds a new Bundle on each read, under "customer_uuid" and
   * "voucher_sale_uuid".
   */
  private data class ActionPayWithTelebirrFragmentToEntitlementCommodityFragment(
    val customerUuid: String,
    val voucherSaleUuid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_payWithTelebirrFragment_to_entitlementCommodityFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("customer_uuid", this.customerUuid)
        result.putString("voucher_sale_uuid", this.voucherSaleUuid)
        return result
      }
  }

  companion object {
    fun actionPayWithTelebirrFragmentToEntitlementCommodityFragment(customerUuid: String,
        voucherSaleUuid: String): NavDirections =
        ActionPayWithTelebirrFragmentToEntitlementCommodityFragment(customerUuid, voucherSaleUuid)

    /**
     * The action's id and arguments are defined in MobileNavigationDirections, not here.
     */
    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
