/*
 * Builds the navigation actions that leave the customer screen, each carrying a customer
 * identifier in its argument Bundle. The private constructor leaves the companion factories as the
 * way to get an action, and each factory wraps its argument in a private data class that
 * implements NavDirections with a fixed action id. The one argument-free factory delegates to
 * MobileNavigationDirections.
 */
package com.brivofen.evoucher.change.view.fragment.customer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class CustomerFragmentDirections private constructor() {
  /**
   * As a data class, two actions built with the same customerUuid compare equal.
   */
  private data class ActionNavCustomerToInputFragment(
    val customerUuid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_customer_to_inputFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putString("customer_uuid", this.customerUuid)
        return result
      }
  }

  private data class ActionNavCustomerToEnrollmentFragment(
    val customerUuid: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_customer_to_enrollmentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("customer_uuid", this.customerUuid)
        return result
      }
  }

  private data class ActionNavCustomerToVoucherFragment(
    val customerUuid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_customer_to_voucherFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("customer_uuid", this.customerUuid)
        return result
      }
  }

  private data class ActionNavCustomerToCustomerCreditFragment(
    val customerUuid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_customer_to_customerCreditFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("customer_uuid", this.customerUuid)
        return result
      }
  }

  companion object {
    /**
     * Reuses the graph-level action instead of defining a local one, so this destination's id
     * comes from MobileNavigationDirections.
     */
    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()

    fun actionNavCustomerToInputFragment(customerUuid: String): NavDirections = ActionNavCustomerToInputFragment(customerUuid)

    fun actionNavCustomerToEnrollmentFragment(customerUuid: String?): NavDirections = ActionNavCustomerToEnrollmentFragment(customerUuid)

    fun actionNavCustomerToVoucherFragment(customerUuid: String): NavDirections = ActionNavCustomerToVoucherFragment(customerUuid)

    fun actionNavCustomerToCustomerCreditFragment(customerUuid: String): NavDirections = ActionNavCustomerToCustomerCreditFragment(customerUuid)
  }
}
