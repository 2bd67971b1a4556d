/*
 * Exposes the global customer action to the log viewer by delegating to
 * MobileNavigationDirections.
 */
package com.brivofen.evoucher.change.view.fragment.logviewer

import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections

public class LogViewerFragmentDirections private constructor() {
  public companion object {
    public fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
