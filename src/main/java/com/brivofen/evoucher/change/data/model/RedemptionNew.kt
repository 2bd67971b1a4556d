/*
 * Gson-mapped payload for one redemption: a non-null list of commodity sales alongside nullable
 * customer, voucher and own identifiers, date and status.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class RedemptionNew(
    @SerializedName("commoditySales") val commoditySales: List<CommoditySaleRequest>,
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("redemptionDate") val redemptionDate: Long?,
    @SerializedName("status") val status: Short?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("voucherUuid") val voucherUuid: String?
)
