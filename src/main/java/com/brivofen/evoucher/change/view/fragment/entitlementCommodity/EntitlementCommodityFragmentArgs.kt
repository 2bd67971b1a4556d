/*
 * Moves the two required string arguments, customer_uuid and voucher_sale_uuid, between a data
 * class and either a Bundle or a SavedStateHandle. The to-methods write both keys, and the
 * from-methods read the same key strings back. The from-methods throw IllegalArgumentException
 * when a key is absent or holds null, so writer and reader must keep identical key names.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EntitlementCommodityFragmentArgs(
  val customerUuid: String,
  val voucherSaleUuid: String
) : NavArgs {
  /**
   * Writes both fields under the keys fromBundle reads, so passing the result to fromBundle gives
   * back an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("customer_uuid", this.customerUuid)
    result.putString("voucher_sale_uuid", this.voucherSaleUuid)
    return result
  }

  /**
   * Mirrors toBundle for the SavedStateHandle form that fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("customer_uuid", this.customerUuid)
    result.set("voucher_sale_uuid", this.voucherSaleUuid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EntitlementCommodityFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = EntitlementCommodityFragmentArgs::class.java.classLoader
      // A missing key and a key stored with null are reported with different messages, but both
      // throw, so neither reaches the constructor.
      val __customerUuid : String?
      if (bundle.containsKey("customer_uuid")) {
        __customerUuid = bundle.getString("customer_uuid")
        if (__customerUuid == null) {
          throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      val __voucherSaleUuid : String?
      if (bundle.containsKey("voucher_sale_uuid")) {
        __voucherSaleUuid = bundle.getString("voucher_sale_uuid")
        if (__voucherSaleUuid == null) {
          throw IllegalArgumentException("Argument \"voucher_sale_uuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"voucher_sale_uuid\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to String here, because every branch that would leave them null
      // throws first.
      return EntitlementCommodityFragmentArgs(__customerUuid, __voucherSaleUuid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EntitlementCommodityFragmentArgs {
      // Same key and null rules as fromBundle, but no class loader is set before reading.
      val __customerUuid : String?
      if (savedStateHandle.contains("customer_uuid")) {
        __customerUuid = savedStateHandle["customer_uuid"]
        if (__customerUuid == null) {
          throw IllegalArgumentException("Argument \"customer_uuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customer_uuid\" is missing and does not have an android:defaultValue")
      }
      val __voucherSaleUuid : String?
      if (savedStateHandle.contains("voucher_sale_uuid")) {
        __voucherSaleUuid = savedStateHandle["voucher_sale_uuid"]
        if (__voucherSaleUuid == null) {
          throw IllegalArgumentException("Argument \"voucher_sale_uuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"voucher_sale_uuid\" is missing and does not have an android:defaultValue")
      }
      return EntitlementCommodityFragmentArgs(__customerUuid, __voucherSaleUuid)
    }
  }
}
