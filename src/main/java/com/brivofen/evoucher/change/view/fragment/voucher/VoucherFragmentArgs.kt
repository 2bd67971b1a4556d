/*
 * Holds the one required navigation argument for the voucher screen, a customer uuid, and converts
 * it to and from a Bundle or a SavedStateHandle under the key "customer_uuid". Both readers accept
 * only a value that is present and non-null, and throw IllegalArgumentException otherwise.
 */
package com.brivofen.evoucher.change.view.fragment.voucher

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class VoucherFragmentArgs(
    val customerUuid: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The value is written under the same key that fromBundle reads, so calling toBundle and
        // then fromBundle gives back an equal object.
        result.putString("customer_uuid", this.customerUuid)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["customer_uuid"] = this.customerUuid
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): VoucherFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its values with
            // this app's classes.
            bundle.classLoader = VoucherFragmentArgs::class.java.classLoader
            val __customerUuid : String?
            if (bundle.containsKey("customer_uuid")) {
                __customerUuid = bundle.getString("customer_uuid")
                if (__customerUuid == null) {
                    throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
            }
            return VoucherFragmentArgs(__customerUuid)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoucherFragmentArgs {
            val __customerUuid : String?
            if (savedStateHandle.contains("customer_uuid")) {
                __customerUuid = savedStateHandle["customer_uuid"]
                if (__customerUuid == null) {
                    throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
            }
            return VoucherFragmentArgs(__customerUuid)
        }
    }
}
