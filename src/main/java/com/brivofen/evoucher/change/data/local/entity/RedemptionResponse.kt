/*
 * Holds one redemption record mapped from JSON by Gson, with each field read from the key named in
 * its SerializedName annotation.
 */
package com.brivofen.evoucher.change.data.local.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field except redemptionDetails is declared nullable.
 */
data class RedemptionResponse(
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("voucherUuid") val voucherUuid: String?,
        @SerializedName("customerUuid") val customerUuid: String?,
        @SerializedName("redemptionDate") val redemptionDate: Long?,
        @SerializedName("status") val status: Short?,
        @SerializedName("redemptionDetails") val redemptionDetails: RedemptionData
)
