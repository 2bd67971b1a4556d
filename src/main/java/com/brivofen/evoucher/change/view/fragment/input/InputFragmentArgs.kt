/*
 * Carries the input screen's one required navigation argument, the customer id, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "customer_uuid". The toBundle/fromBundle
 * and toSavedStateHandle/fromSavedStateHandle pairs each round-trip the same value. Both factories
 * throw IllegalArgumentException when the key is absent or holds null, so every built instance
 * holds a non-null id.
 */
package com.brivofen.evoucher.change.view.fragment.input

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class InputFragmentArgs(
  val customerUuid: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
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
    fun fromBundle(bundle: Bundle): InputFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(InputFragmentArgs::class.java.classLoader)
      val __customerUuid : String?
      if (bundle.containsKey("customer_uuid")) {
        __customerUuid = bundle.getString("customer_uuid")
        // A key that is present but mapped to null is reported apart from a missing key, so the
        // two failures give different messages.
        if (__customerUuid == null) {
          throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      return InputFragmentArgs(__customerUuid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InputFragmentArgs {
      val __customerUuid : String?
      if (savedStateHandle.contains("customer_uuid")) {
        // The SavedStateHandle lookup is generic, so the stored value is taken as a nullable
        // String here and then checked for null.
        __customerUuid = savedStateHandle["customer_uuid"]
        if (__customerUuid == null) {
          throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      return InputFragmentArgs(__customerUuid)
    }
  }
}
