/*
 * Holds a payment response read by Gson, which maps each @SerializedName key onto its property;
 * errorDetail, typed Any?, keeps whatever JSON shape arrives.
 */
package com.brivofen.evoucher.change.data.model.payment

import com.google.gson.annotations.SerializedName

data class TelebirrPaymentResult(
    @SerializedName("description")
    val description: String?,
    @SerializedName("errorDetail")
    val errorDetail: Any?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("referenceNo")
    val referenceNo: String
)
