/*
 * Gson-mapped request body that links a commodity, quantity and total price to a farm detail and
 * issuer.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is missing is read as null instead of failing to
 * parse.
 */
data class PostCommodityEntitlement(

    @SerializedName("commodityId")
    val commodityId: Int?,

    @SerializedName("farmDetail")
    val farmDetail: FarmDetail?,

    @SerializedName("issuedBy")
    val issuedBy: Int?,

    @SerializedName("quantity")
    val quantity: Double?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("totalPrice")
    val totalPrice: Double?,

    @SerializedName("uuid")
    val uuid: String?
)
