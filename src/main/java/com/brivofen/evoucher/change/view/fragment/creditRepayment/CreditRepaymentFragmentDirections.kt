/*
 * Lets the credit repayment screen reach the customer destination through the global navigation
 * action; the class itself cannot be created.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment

import androidx.navigation.NavDirections

import com.brivofen.evoucher.change.MobileNavigationDirections

class CreditRepaymentFragmentDirections private constructor() {
    companion object {
        fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
    }
}
