/*
 * Carries the required reportType navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "reportType". Both readers throw IllegalArgumentException for a
 * missing key or a null value, so an instance built by them always holds a non-null report type.
 * The writers store the value unchanged, so a round trip through either form gives back an equal
 * instance.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportsFragmentArgs(
  val reportType: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("reportType", this.reportType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["reportType"] = this.reportType
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportsFragmentArgs {
      // Gives the bundle this class's loader for any unparcelling it does while reading.
      bundle.classLoader = ReportsFragmentArgs::class.java.classLoader
      val __reportType : String?
      if (bundle.containsKey("reportType")) {
        __reportType = bundle.getString("reportType")
        if (__reportType == null) {
          throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
      }
      return ReportsFragmentArgs(__reportType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportsFragmentArgs {
      val __reportType : String?
      if (savedStateHandle.contains("reportType")) {
        __reportType = savedStateHandle["reportType"]
        if (__reportType == null) {
          throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
      }
      return ReportsFragmentArgs(__reportType)
    }
  }
}
