/*
 * Carries two required string arguments, a customer UUID and a voucher, into the pay screen, and
 * converts them to and from a Bundle or a SavedStateHandle. Both directions use the same keys,
 * "customer_uuid" and "voucher", so values written by toBundle or toSavedStateHandle are read back
 * by fromBundle or fromSavedStateHandle. Reading throws IllegalArgumentException when a key is
 * absent or holds null.
 */
package com.brivofen.evoucher.change.view.fragment.payWithTelebirr

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PayWithTelebirrFragmentArgs(
  val customerUuid: String,
  val voucher: String
) : NavArgs {
  /**
   * These keys must match those read in fromBundle: renaming one on only one side makes fromBundle
   * report that argument as missing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("customer_uuid", this.customerUuid)
    result.putString("voucher", this.voucher)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("customer_uuid", this.customerUuid)
    result.set("voucher", this.voucher)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PayWithTelebirrFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any get call, so unparcelling
      // resolves the app's classes.
      bundle.classLoader = PayWithTelebirrFragmentArgs::class.java.classLoader
      val __customerUuid : String?
      if (bundle.containsKey("customer_uuid")) {
        __customerUuid = bundle.getString("customer_uuid")
        if (__customerUuid == null) {
          throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      val __voucher : String?
      if (bundle.containsKey("voucher")) {
        __voucher = bundle.getString("voucher")
        if (__voucher == null) {
          throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
      }
      // Every missing or null path above throws, so both values are non-null here and smart-cast
      // to String.
      return PayWithTelebirrFragmentArgs(__customerUuid, __voucher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayWithTelebirrFragmentArgs {
      val __customerUuid : String?
      if (savedStateHandle.contains("customer_uuid")) {
        __customerUuid = savedStateHandle.get<String?>("customer_uuid")
        if (__customerUuid == null) {
          throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      val __voucher : String?
      if (savedStateHandle.contains("voucher")) {
        __voucher = savedStateHandle.get<String?>("voucher")
        if (__voucher == null) {
          throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
      }
      return PayWithTelebirrFragmentArgs(__customerUuid, __voucher)
    }
  }
}
