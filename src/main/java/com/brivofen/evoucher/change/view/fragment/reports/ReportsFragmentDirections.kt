/*
 * Exposes the customer navigation action by delegating to MobileNavigationDirections; the private
 * constructor prevents instantiation.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import androidx.navigation.NavDirections

import com.brivofen.evoucher.change.MobileNavigationDirections

class ReportsFragmentDirections private constructor() {
  companion object {
    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
