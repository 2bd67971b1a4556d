/*
 * Gives this screen its navigation action to the customer destination by delegating to the
 * graph-wide MobileNavigationDirections.
 */
package com.brivofen.evoucher.change.view.fragment.update

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class UpdateFragmentDirections private constructor() {
    companion object {
        fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
    }
}
