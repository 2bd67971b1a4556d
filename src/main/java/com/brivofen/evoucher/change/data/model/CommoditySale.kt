/*
 * Describes one commodity sale line: entitlement link, commodity id, unit price, quantity, name
 * and measurement unit, each mapped to a JSON key for Gson.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit
import java.util.UUID

data class CommoditySale(
    @SerializedName("uuid")
    val uuid: String? = UUID.randomUUID().toString(),
    @SerializedName("commodityEntitlementUuid")
    val commodityEntitlementUuid: String?,
    @SerializedName("commodityId")
    val commodityId: Int?,
    @SerializedName("unitPrice")
    var unitPrice: Double?,
    @SerializedName("quantity")
    var quantity: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("unit")
    val unit: MeasurementUnit?
)
