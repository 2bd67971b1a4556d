/*
 * Gson maps each JSON key named in @SerializedName onto a field, so the JSON key "measurementUnit"
 * fills the property called unit.
 */
package com.brivofen.evoucher.change.data.local.entity

import com.google.gson.annotations.SerializedName
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit

/**
 * Immutable line of a redemption: commodity, quantity, price and unit, each nullable, with
 * quantity and price held as Double.
 */
data class RedemptionData(
        @SerializedName("commodityId") val commodityId: Int?,
        @SerializedName("commodityName") val commodityName: String?,
        @SerializedName("quantity") val quantity: Double?,
        @SerializedName("price") val price: Double?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("measurementUnit") val unit: MeasurementUnit?,
        @SerializedName("commodityEntitlementUuid") val commodityEntitlementUuid : String?
)
