/*
 * Builds the navigation actions that leave the input screen. It has no public constructor, so
 * callers use only the companion factories. One action goes to cashier approval with the entered
 * rows and the customer id, and the other is taken from the shared MobileNavigationDirections.
 */
package com.brivofen.evoucher.change.view.fragment.input

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.InputCommodity

class InputFragmentDirections private constructor() {
  /**
   * Because this is a data class with an Array property, equals and hashCode compare inputList by
   * reference, not by its contents.
   */
  private data class ActionInputFragmentToCashierApprovalFragment(
    val inputList: Array<InputCommodity>,
    val customerUuid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_inputFragment_to_cashierApprovalFragment

    /**
     * A new Bundle is built on each read, with the rows as a parcelable array and the id under the
     * same "customer_uuid" key that InputFragmentArgs reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("inputList", this.inputList)
        result.putString("customer_uuid", this.customerUuid)
        return result
      }
  }

  companion object {
    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()

    fun actionInputFragmentToCashierApprovalFragment(inputList: Array<InputCommodity>,
        customerUuid: String): NavDirections = ActionInputFragmentToCashierApprovalFragment(inputList, customerUuid)
  }
}
