/*
 * Gives this screen the customer navigation action by delegating to the graph-wide
 * MobileNavigationDirections; the private constructor prevents instances.
 */
package com.brivofen.evoucher.change.view.fragment.commissionViewer

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

public class CommissionViewerFragmentDirections private constructor() {
  public companion object {
    public fun actionNavCustomer(): NavDirections =
        MobileNavigationDirections.actionNavCustomer()
  }
}
