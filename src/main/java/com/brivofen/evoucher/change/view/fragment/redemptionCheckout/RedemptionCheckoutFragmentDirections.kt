/*
 * Gives the checkout screen its one navigation action, to the customer screen, by handing on the
 * shared MobileNavigationDirections action.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class RedemptionCheckoutFragmentDirections private constructor() {
    companion object {
        fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
    }
}
