/*
 * Holds one loan repayment record that Gson maps to and from JSON, with each property bound to the
 * JSON key of the same name.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class MonthlyLoanRepayment(
    @SerializedName("actualRepayment")
    val actualRepayment: Double?,
    @SerializedName("amortizationId")
    val amortizationId: Int?,
    @SerializedName("paymentDate")
    val paymentDate: Long?,
    @SerializedName("penalty")
    val penalty: Double?,
    @SerializedName("uuid")
    val uuid: String?
)
