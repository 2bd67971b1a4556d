/*
 * Holds one organization's unit price for a commodity, with a span bounded by dateFrom and dateTo,
 * as mapped from JSON by Gson.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and both dates are Long values.
 */
data class CommodityPrice(
        @SerializedName("commodityId")
        val commodityId: Int?,
        @SerializedName("dateFrom")
        val dateFrom: Long?,
        @SerializedName("dateTo")
        val dateTo: Long?,
        @SerializedName("organizationId")
        val organizationId: Int?,
        @SerializedName("status")
        val status: Short?,
        @SerializedName("unitPrice")
        val unitPrice: Double?,
        @SerializedName("uuid")
        val uuid: String?
)
