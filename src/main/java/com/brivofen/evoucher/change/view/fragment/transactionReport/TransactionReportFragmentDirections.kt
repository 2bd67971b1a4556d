/*
 * Exposes the shared graph's customer navigation action for this screen and cannot be
 * instantiated.
 */
package com.brivofen.evoucher.change.view.fragment.transactionReport

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class TransactionReportFragmentDirections private constructor() {
    companion object {
        fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
    }
}
