/*
 * Gson-mapped record of a customer redeeming a voucher, wrapping an optional commodity sale with
 * date, status and identifiers.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName
import com.brivofen.evoucher.change.domain.util.generateRandomInt

/**
 * voucherId falls back to generateRandomInt() only when Kotlin code omits it. Gson skips
 * constructors here, so a missing JSON voucherId stays 0.
 */
data class Redemption(
    @SerializedName("commoditySales")
    val commoditySales: CommoditySaleRequest?,

    @SerializedName("customerUuid")
    val customerUuid: String?,

    @SerializedName("redemptionDate")
    val redemptionDate: Long?,

    @SerializedName("status")
    val status: Short?,

    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("voucherUuid")
    val voucherUuid: String?,
    @SerializedName("voucherId")
    val voucherId: Int = generateRandomInt()

)
