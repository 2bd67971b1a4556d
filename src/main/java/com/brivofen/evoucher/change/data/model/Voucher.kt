/*
 * Gson-mapped voucher record: each property is bound to the JSON key named in its annotation.
 * Every field is nullable, so payloads that lack any key can still map.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates are held as Long values. paymentMode defaults to -1 only when Kotlin code builds a Voucher
 * without passing it.
 */
data class Voucher(
    @SerializedName("commodityEntitlement") val commodityEntitlement: List<PostCommodityEntitlement>?,
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("entitledBy") val entitledBy: Int?,
    @SerializedName("expiryDate") val expiryDate: Long?,
    @SerializedName("generationDate") val generationDate: Long?,
    @SerializedName("issuanceDate") val issuanceDate: Long?,
    @SerializedName("paymentMode") val paymentMode: Short? = (-1).toShort(),
    @SerializedName("totalDownPayment") val totalDownPayment: Double?,
    @SerializedName("status") val status: Short?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("voucherCode") val voucherCode: String?
)
