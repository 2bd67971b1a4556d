/*
 * Builds the argument-free NavDirections for the action_nav_customer navigation action.
 */
package com.brivofen.evoucher.change

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MobileNavigationDirections private constructor() {
  companion object {
    public fun actionNavCustomer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_customer)
  }
}
