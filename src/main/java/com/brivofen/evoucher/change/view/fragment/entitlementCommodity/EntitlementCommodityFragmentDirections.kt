/*
 * Builds the navigation actions that leave the entitlement commodity screen. One carries a
 * customer UUID and a voucher string to a payment destination, and the other reuses the shared
 * customer action. The constructor is private, so callers only use the companion factories.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R

class EntitlementCommodityFragmentDirections private constructor() {
  private data class ActionEntitlementCommodityFragmentToPayWithTelebirr2(
    val customerUuid: String,
    val voucher: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_entitlementCommodityFragment_to_pay_with_telebirr2

    /**
     * A new Bundle is built on every read, holding the fields under the customer_uuid and voucher
     * keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("customer_uuid", this.customerUuid)
        result.putString("voucher", this.voucher)
        return result
      }
  }

  companion object {
    fun actionEntitlementCommodityFragmentToPayWithTelebirr2(customerUuid: String, voucher: String):
        NavDirections =
        ActionEntitlementCommodityFragmentToPayWithTelebirr2(customerUuid, voucher)

    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
