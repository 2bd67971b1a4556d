/*
 * Gives the enrollment screen its customer navigation action by delegating to the shared
 * MobileNavigationDirections action; the private constructor leaves only the companion usable.
 */
package com.brivofen.evoucher.change.view.fragment.enrollment

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

class EnrollmentFragmentDirections private constructor() {
  companion object {
    public fun actionNavCustomer(): NavDirections =
        MobileNavigationDirections.actionNavCustomer()
  }
}
