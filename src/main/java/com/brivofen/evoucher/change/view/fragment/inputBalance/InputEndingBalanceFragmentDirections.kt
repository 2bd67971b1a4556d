/*
 * Supplies the navigation targets for the balance screen: one argument-free action by resource id,
 * and the customer action delegated to the shared graph directions. The private constructor leaves
 * only the companion functions.
 */
package com.brivofen.evoucher.change.view.fragment.inputBalance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R

class InputEndingBalanceFragmentDirections private constructor() {
  companion object {
    fun actionNavInputReceivedToInputReceivedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_inputReceived_to_inputReceivedFragment)

    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
