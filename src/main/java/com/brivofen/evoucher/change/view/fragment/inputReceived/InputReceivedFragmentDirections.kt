/*
 * Provides the fragment's navigation action by delegating to the shared MobileNavigationDirections
 * customer action.
 */
package com.brivofen.evoucher.change.view.fragment.inputReceived

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class InputReceivedFragmentDirections private constructor() {
  companion object {
    public fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
