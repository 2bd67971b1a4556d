/*
 * Exposes the app-wide customer navigation action through a companion; the class itself cannot be
 * instantiated.
 */
package com.brivofen.evoucher.change.view.fragment.manualReader

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class ManualReaderFragmentDirections private constructor() {
        companion object {
        fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
    }
}
