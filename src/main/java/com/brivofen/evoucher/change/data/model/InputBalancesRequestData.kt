/*
 * Carries balance fields under the JSON keys mpcId, openingStock, lastReceivedQuantity and
 * txnDate, which differ from the keys in InputBalances, so Gson JSON for the two classes does not
 * match.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * The properties uuid and txnDate are non-nullable, while the ids and quantities are nullable Int
 * and Double values that may be absent.
 */
data class InputBalancesRequestData(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("inputId") val inputId: Int?,
    @SerializedName("mpcId") val mpcId: Int?,
    @SerializedName("openingStock") val openingStock: Double?,
    @SerializedName("totalReceived") val totalReceived: Double?,
    @SerializedName("totalRedeemed") val totalRedeemed: Double?,
    @SerializedName("totalBalance") val totalBalance: Double?,
    @SerializedName("lastReceivedQuantity") val lastReceivedQuantity: Double?,
    @SerializedName("txnDate") val txnDate: Long
)
