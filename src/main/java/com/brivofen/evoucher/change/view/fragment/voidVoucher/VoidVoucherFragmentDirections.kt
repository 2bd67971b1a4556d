/*
 * Supplies the void voucher screen's navigation directions: one action built from this screen's
 * own id toward nav_customer, and one that delegates to the global action in
 * MobileNavigationDirections.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R

class VoidVoucherFragmentDirections private constructor() {
  companion object {
    fun actionNavVoidVoucherToNavCustomer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_voidVoucher_to_nav_customer)

    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
