/*
 * Gives the sync screen its navigation action to the customer destination by forwarding to the
 * shared graph-level directions object.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class SyncFragmentDirections private constructor() {
    companion object {
        fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
    }
}
