/*
 * Describes one input balance record as an immutable Kotlin data class; Gson matches each property
 * to the JSON key named in its SerializedName annotation, and the data class provides equals,
 * hashCode, copy and toString.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and creationDate have non-nullable types, while every id and quantity may be null, so
 * callers must handle missing values before doing arithmetic on balances.
 */
data class InputBalances(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("inputId") val inputId: Int?,
    @SerializedName("storeId") val storeId: Int?,
    @SerializedName("openingBalance") val openingBalance: Double?,
    @SerializedName("totalReceived") val totalReceived: Double?,
    @SerializedName("totalRedeemed") val totalRedeemed: Double?,
    @SerializedName("totalBalance") val totalBalance: Double?,
    @SerializedName("lastReceivedQty") val lastReceivedQty: Double?,
    @SerializedName("creationDate") val creationDate: Long
)
