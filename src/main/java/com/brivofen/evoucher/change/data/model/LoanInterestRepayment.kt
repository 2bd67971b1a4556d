/*
 * Holds one interest payment tied to a loan repayment, converted to and from JSON by Gson under
 * keys matching the property names.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only loanRepaymentsUuid is non-nullable, so Kotlin callers must supply it; uuid defaults to null
 * when omitted.
 */
data class LoanInterestRepayment(
        @SerializedName(value = "uuid") val uuid: String? = null,
        @SerializedName(value = "loanRepaymentsUuid") val loanRepaymentsUuid: String,
        @SerializedName(value = "customerUuid") val customerUuid: String?,
        @SerializedName(value = "organizationId") val organizationId: Int?,
        @SerializedName(value = "loanTransactionUuid") val loanTransactionUuid : String?,
        @SerializedName(value = "interestPercentage") val interestPercentage: Double?,
        @SerializedName(value = "interestAmountRepaid") val interestAmountRepaid: Double?,
        @SerializedName(value = "createdDate") val createdDate: Long?
)
