/*
 * Holds the one required argument, customer_uuid, and converts it to and from a Bundle or a
 * SavedStateHandle under that same key. Both readers throw IllegalArgumentException when the key
 * is absent or holds null, so any instance they return carries a non-null uuid.
 */
package com.brivofen.evoucher.change.view.fragment.customerCredit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CustomerCreditFragmentArgs(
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
    fun fromBundle(bundle: Bundle): CustomerCreditFragmentArgs {
      // Sets this class's class loader on the bundle before any key is read from it.
      bundle.setClassLoader(CustomerCreditFragmentArgs::class.java.classLoader)
      val __customerUuid : String?
      if (bundle.containsKey("customer_uuid")) {
        __customerUuid = bundle.getString("customer_uuid")
        if (__customerUuid == null) {
          throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      return CustomerCreditFragmentArgs(__customerUuid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomerCreditFragmentArgs {
      val __customerUuid : String?
      if (savedStateHandle.contains("customer_uuid")) {
        __customerUuid = savedStateHandle["customer_uuid"]
        if (__customerUuid == null) {
          throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      return CustomerCreditFragmentArgs(__customerUuid)
    }
  }
}
