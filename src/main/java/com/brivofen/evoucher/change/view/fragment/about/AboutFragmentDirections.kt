/*
 * Forwards the shared customer navigation action for this screen to MobileNavigationDirections;
 * the class cannot be instantiated.
 */
package com.brivofen.evoucher.change.view.fragment.about

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class AboutFragmentDirections private constructor() {
  companion object {
    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
