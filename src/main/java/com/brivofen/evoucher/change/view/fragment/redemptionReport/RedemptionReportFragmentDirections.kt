/*
 * Gives this screen a navigation action to the customer destination by delegating to the shared
 * MobileNavigationDirections action.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionReport

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

public class RedemptionReportFragmentDirections private constructor() {
  public companion object {
    public fun actionNavCustomer(): NavDirections =
        MobileNavigationDirections.actionNavCustomer()
  }
}
