/*
 * Builds the navigation actions that leave the customer credit screen. The private constructor
 * means callers use only the companion's factory functions.
 */
package com.brivofen.evoucher.change.view.fragment.customerCredit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R

class CustomerCreditFragmentDirections private constructor() {
  private data class ActionCustomerCreditFragmentToNavCreditRepayment(
    val loanBalanceUuid: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_customerCreditFragment_to_nav_creditRepayment

    /**
     * Builds a fresh Bundle on every read, and stores a null uuid under loan_balance_uuid as is.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("loan_balance_uuid", this.loanBalanceUuid)
        return result
      }
  }

  companion object {
    fun actionCustomerCreditFragmentToNavCreditRepayment(loanBalanceUuid: String?): NavDirections =
        ActionCustomerCreditFragmentToNavCreditRepayment(loanBalanceUuid)

    /**
     * Reuses the navigation graph's global customer action rather than defining a local one.
     */
    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
