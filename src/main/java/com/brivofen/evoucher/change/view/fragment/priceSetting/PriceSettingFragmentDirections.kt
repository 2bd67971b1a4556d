/*
 * Exposes the shared navigation action to the customer screen for this screen, delegating to
 * MobileNavigationDirections.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class PriceSettingFragmentDirections private constructor() {
    companion object {
        fun actionNavCustomer(): NavDirections {
            return MobileNavigationDirections.actionNavCustomer()
        }
    }
}
