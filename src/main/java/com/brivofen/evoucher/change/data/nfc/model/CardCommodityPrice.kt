/*
 * Records a commodity's unit price and the time it was last updated, under short Gson JSON keys.
 */
package com.brivofen.evoucher.change.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardCommodityPrice (
    @SerializedName("CI")
    val commodityId: Int,

    @SerializedName("UP")
    var unitPrice: Double? = 0.0,

    @SerializedName("UD")
    var updatedDate: Long? = null
)
