/*
 * Uses the same property names and types as InputBalancesRequestData, but Gson binds the Kotlin
 * property mpcId to the JSON key officerId.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin code reads mpcId while the JSON uses officerId, so a rename must keep the SerializedName
 * value, or Gson will stop filling that property.
 */
data class InputBalancesResponseData(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("inputId") val inputId: Int?,
    @SerializedName("officerId") val mpcId: Int?,
    @SerializedName("openingStock") val openingStock: Double?,
    @SerializedName("totalReceived") val totalReceived: Double?,
    @SerializedName("totalRedeemed") val totalRedeemed: Double?,
    @SerializedName("totalBalance") val totalBalance: Double?,
    @SerializedName("lastReceivedQuantity") val lastReceivedQuantity: Double?,
    @SerializedName("txnDate") val txnDate: Long
)
