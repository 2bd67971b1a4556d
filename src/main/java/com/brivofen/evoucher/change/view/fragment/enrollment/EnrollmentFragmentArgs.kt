/*
 * Carries the enrollment screen's single customer_uuid navigation argument and converts it to and
 * from a Bundle or a SavedStateHandle under that one key. The value may be null, but both factory
 * methods throw IllegalArgumentException when the key itself is absent.
 */
package com.brivofen.evoucher.change.view.fragment.enrollment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnrollmentFragmentArgs(
  val customerUuid: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Stores the key even when customerUuid is null, so fromBundle reads back a null value instead
    // of throwing.
    result.putString("customer_uuid", this.customerUuid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("customer_uuid", this.customerUuid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnrollmentFragmentArgs {
      // Sets the class loader before reading, so the bundle unparcels its contents with this app's
      // classes.
      bundle.setClassLoader(EnrollmentFragmentArgs::class.java.classLoader)
      val __customerUuid : String?
      if (bundle.containsKey("customer_uuid")) {
        __customerUuid = bundle.getString("customer_uuid")
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      return EnrollmentFragmentArgs(__customerUuid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnrollmentFragmentArgs {
      val __customerUuid : String?
      if (savedStateHandle.contains("customer_uuid")) {
        __customerUuid = savedStateHandle["customer_uuid"]
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      return EnrollmentFragmentArgs(__customerUuid)
    }
  }
}
