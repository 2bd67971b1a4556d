/*
 * Exposes the app-wide action to the customer destination under this fragment's directions class,
 * which cannot be instantiated.
 */
package com.brivofen.evoucher.change.view.fragment.report

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class ReportFragmentDirections private constructor() {
    companion object {
        fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
    }
}
