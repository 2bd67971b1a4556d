/*
 * Carries one card allocation record parsed from JSON by Gson, with a dateFrom to dateTo range and
 * short status codes.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Any key absent from the JSON leaves its property null.
 */
data class CardAllocation(
    @SerializedName("allocationStatus") val allocationStatus: Short?,
    @SerializedName("cardStatus") val cardStatus: Short?,
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("dateFrom") val dateFrom: Long?,
    @SerializedName("dateTo") val dateTo: Long?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("status") val status: Short?
)
