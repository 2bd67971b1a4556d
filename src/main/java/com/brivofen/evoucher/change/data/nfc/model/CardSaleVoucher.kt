/*
 * Holds a card sale voucher and its commodity entitlements under short Gson keys. Generation date,
 * status, payment option and entitlements are var, so they can be reassigned.
 */
package com.brivofen.evoucher.change.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardSaleVoucher(
    @SerializedName("CN")
    val customerFullName: String?,

    @SerializedName("GD")
    var generationDate: Long?,

    @SerializedName("ED")
    val expiryDate: Long?,

    @SerializedName("S")
    var status: Short?,

    @SerializedName("PO")
    var paymentOption: Short?,

    @SerializedName("CE")
    var commodityEntitlement: List<CardCommodityEntitlement>?
)
