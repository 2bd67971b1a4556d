/*
 * Builds the navigation actions used by the redemption screen. One factory wraps a
 * RedemptionDetails in a NavDirections that targets the redeemed checkout destination and puts the
 * details into its arguments bundle under "redemption_details". The other factory passes through
 * to the shared customer action from MobileNavigationDirections.
 */
package com.brivofen.evoucher.change.view.fragment.redemption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.RedemptionDetails
import java.io.Serializable

/**
 * The constructor is private, so callers reach these actions only through the companion factories.
 */
class RedemptionFragmentDirections private constructor() {
  private data class ActionNavRedeemedCommodityToRedeemedCheckoutFragment(
    val redemptionDetails: RedemptionDetails
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nav_redeemed_commodity_to_redeemedCheckoutFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RedemptionDetails::class.java)) {
          result.putParcelable("redemption_details", this.redemptionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RedemptionDetails::class.java)) {
          result.putSerializable("redemption_details", this.redemptionDetails as Serializable)
        } else {
          // The check runs each time the arguments are read, not when the action is built, so an
          // unsupported type fails only at navigation time.
          throw UnsupportedOperationException(RedemptionDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionNavRedeemedCommodityToRedeemedCheckoutFragment(redemptionDetails: RedemptionDetails):
        NavDirections = ActionNavRedeemedCommodityToRedeemedCheckoutFragment(redemptionDetails)

    fun actionNavCustomer(): NavDirections = MobileNavigationDirections.actionNavCustomer()
  }
}
