/*
 * Holds a card's credit or loan balance under two-letter Gson keys. Only remainingPrincipalAmount
 * is var, so it alone can be reassigned after construction; the other loan terms stay fixed.
 */
package com.brivofen.evoucher.change.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardCreditBalance(
    @SerializedName("RA")
    var remainingPrincipalAmount: Double?,

    @SerializedName("TA")
    val totalLoanAmount: Double?,

    @SerializedName("DA")
    val downPaymentAmount: Double?,

    @SerializedName("IA")
    val interestAmount: Double?,

    @SerializedName("IR")
    val interestRate: Double?,

    @SerializedName("IT")
    val interestType: Short?,

    @SerializedName("TY")
    val type: Short?,

    @SerializedName("IP")
    val interestPeriod: Int?,

    @SerializedName("ID")
    val includeDownPayment: Short?
)
