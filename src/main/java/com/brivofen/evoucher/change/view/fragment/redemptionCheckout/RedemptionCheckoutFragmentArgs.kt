/*
 * Carries the one required RedemptionDetails argument for the redemption checkout screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "redemption_details". The
 * two writers choose Parcelable or Serializable storage by checking the RedemptionDetails class at
 * runtime. The two reading factories run the same type check and then reject a missing key or a
 * null value. A value written by toBundle is read back by fromBundle, and one written by
 * toSavedStateHandle is read back by fromSavedStateHandle.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brivofen.evoucher.change.data.model.RedemptionDetails
import java.io.Serializable

data class RedemptionCheckoutFragmentArgs(
    val redemptionDetails: RedemptionDetails
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable. The test is on the declared class, so every instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(RedemptionDetails::class.java)) {
            result.putParcelable("redemption_details", this.redemptionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RedemptionDetails::class.java)) {
            result.putSerializable("redemption_details", this.redemptionDetails as Serializable)
        } else {
            throw UnsupportedOperationException(RedemptionDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same Parcelable-before-Serializable order as toBundle, so either
     * reading factory finds the value where it expects it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RedemptionDetails::class.java)) {
            result.set("redemption_details", this.redemptionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RedemptionDetails::class.java)) {
            result.set("redemption_details", this.redemptionDetails as Serializable)
        } else {
            throw UnsupportedOperationException(RedemptionDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedemptionCheckoutFragmentArgs {
            // Points the bundle at this class's loader so the stored RedemptionDetails can be
            // unmarshalled when the bundle has come from a parcel.
            bundle.setClassLoader(RedemptionCheckoutFragmentArgs::class.java.getClassLoader())
            val __redemptionDetails : RedemptionDetails?
            if (bundle.containsKey("redemption_details")) {
                if (Parcelable::class.java.isAssignableFrom(RedemptionDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(RedemptionDetails::class.java)) {
                    // bundle.get returns an untyped value. The cast throws ClassCastException if
                    // something other than a RedemptionDetails is stored under the key.
                    __redemptionDetails = bundle.get("redemption_details") as RedemptionDetails?
                } else {
                    throw UnsupportedOperationException(RedemptionDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case below.
                if (__redemptionDetails == null) {
                    throw IllegalArgumentException("Argument \"redemption_details\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"redemption_details\" is missing and does not have an android:defaultValue")
            }
            return RedemptionCheckoutFragmentArgs(__redemptionDetails)
        }

        /**
         * Runs the same checks as fromBundle but reads from a SavedStateHandle, and it sets no
         * class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RedemptionCheckoutFragmentArgs {
            val __redemptionDetails : RedemptionDetails?
            if (savedStateHandle.contains("redemption_details")) {
                if (Parcelable::class.java.isAssignableFrom(RedemptionDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(RedemptionDetails::class.java)) {
                    // The indexed get takes its type, RedemptionDetails?, from the declared
                    // variable.
                    __redemptionDetails = savedStateHandle["redemption_details"]
                } else {
                    throw UnsupportedOperationException(RedemptionDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__redemptionDetails == null) {
                    throw IllegalArgumentException("Argument \"redemption_details\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"redemption_details\" is missing and does not have an android:defaultValue")
            }
            return RedemptionCheckoutFragmentArgs(__redemptionDetails)
        }
    }
}
