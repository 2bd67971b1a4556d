/*
 * Has the same fields, keys and uuid default as CommoditySale, so one can be copied field by field
 * into the other for a sale request.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit
import java.util.UUID

data class CommoditySaleRequest(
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
