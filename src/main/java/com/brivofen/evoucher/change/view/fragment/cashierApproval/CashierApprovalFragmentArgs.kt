/*
 * Carries the navigation arguments for the cashier approval screen: an array of InputCommodity and
 * a customer UUID. toBundle and toSavedStateHandle write them under the keys "inputList" and
 * "customer_uuid", and fromBundle and fromSavedStateHandle read the same keys back, so the key
 * strings must match across all four methods. Both readers throw IllegalArgumentException when
 * either key is absent or holds null, because neither argument has a default. The array is stored
 * as Parcelable elements and cast back to InputCommodity one element at a time on read.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brivofen.evoucher.change.data.model.InputCommodity

/**
 * As a data class with an array property, the generated equals and hashCode compare inputList by
 * reference rather than by content.
 */
data class CashierApprovalFragmentArgs(
    val inputList: Array<InputCommodity>,
    val customerUuid: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Stored as a Parcelable array; fromBundle casts each element back, so an element that is
        // not an InputCommodity throws ClassCastException there.
        result.putParcelableArray("inputList", this.inputList as Array<out Parcelable>?)
        result.putString("customer_uuid", this.customerUuid)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stored without conversion; fromSavedStateHandle reads it back as Array<Parcelable> and
        // casts each element.
        result.set("inputList", this.inputList)
        result.set("customer_uuid", this.customerUuid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CashierApprovalFragmentArgs {
            // Set before reading so the parcelled elements can be rebuilt with this app's classes.
            bundle.classLoader = CashierApprovalFragmentArgs::class.java.classLoader
            val __inputList: Array<InputCommodity>?
            if (bundle.containsKey("inputList")) {
                // For example, a bundle holding two InputCommodity parcelables yields an array of
                // size 2; an empty array is accepted, and only a missing key or a null value is
                // rejected.
                val __array: Array<InputCommodity>? = bundle.getParcelableArray("inputList")?.map { it as InputCommodity }?.toTypedArray()
                if (__array != null) {
                    __inputList = __array
                } else {
                    __inputList = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"inputList\" is missing and does not have an android:defaultValue")
            }
            // Reached with null when the key exists but maps to null, which is rejected just like
            // a missing key, with a different message.
            if (__inputList == null) {
                throw IllegalArgumentException("Argument \"inputList\" is marked as non-null but was passed a null value.")
            }
            val __customerUuid : String?
            if (bundle.containsKey("customer_uuid")) {
                // A key present with a null string fails here, while an empty string passes.
                __customerUuid = bundle.getString("customer_uuid")
                if (__customerUuid == null) {
                    throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
            }
            return CashierApprovalFragmentArgs(__inputList, __customerUuid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CashierApprovalFragmentArgs {
            val __inputList: Array<InputCommodity>?
            if (savedStateHandle.contains("inputList")) {
                // Mirrors fromBundle, reading the stored array as Parcelable elements and casting
                // each one to InputCommodity.
                val __array: Array<InputCommodity>? = savedStateHandle.get<Array<Parcelable>>("inputList")?.map { it as InputCommodity }?.toTypedArray()
                if (__array != null) {
                    __inputList = __array
                } else {
                    __inputList = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"inputList\" is missing and does not have an android:defaultValue")
            }
            if (__inputList == null) {
                throw IllegalArgumentException("Argument \"inputList\" is marked as non-null but was passed a null value")
            }
            val __customerUuid : String?
            if (savedStateHandle.contains("customer_uuid")) {
                // Indexing syntax calls get, typed by the declared String?.
                __customerUuid = savedStateHandle["customer_uuid"]
                if (__customerUuid == null) {
                    throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
            }
            return CashierApprovalFragmentArgs(__inputList, __customerUuid)
        }
    }
}
