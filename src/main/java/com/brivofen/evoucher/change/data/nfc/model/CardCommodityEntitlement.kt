/*
 * Holds one commodity entitlement, with each field mapped by Gson to a one-letter JSON key.
 */
package com.brivofen.evoucher.change.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardCommodityEntitlement(
    @SerializedName("U")
    val commodityEntitlementUuid: String?,
    @SerializedName("I")
    val commodityId: Int?,
    @SerializedName("Q")
    val quantity: Double?,
    @SerializedName("P")
    val unitPrice: Double?
)
