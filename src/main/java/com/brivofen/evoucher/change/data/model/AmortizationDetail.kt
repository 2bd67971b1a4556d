/*
 * Holds one amortization schedule entry, filled by Gson from JSON keys named as in each
 * SerializedName; any key absent from the JSON leaves its field null.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * The amounts are Doubles and the date is a numeric Long.
 */
data class AmortizationDetail(
    @SerializedName("id") val id: Int?,
    @SerializedName("amortizationDate") val amortizationDate: Long?,
    @SerializedName("paymentStatus") val paymentStatus: String?,
    @SerializedName("beginningPrincipal") val beginningPrincipal: Double?,
    @SerializedName("interestPortion") val interestPortion: Double?,
    @SerializedName("principalPortion") val principalPortion: Double?,
    @SerializedName("endingPrincipal") val endingPrincipal: Double?
)
