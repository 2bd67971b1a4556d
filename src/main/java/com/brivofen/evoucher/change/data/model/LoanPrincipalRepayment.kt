/*
 * Holds one principal payment tied to a loan repayment, mapped to JSON by Gson under keys that
 * match the property names.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the interest and penalty records, both uuid and createdDate default to null here, so
 * callers may omit either.
 */
data class LoanPrincipalRepayment(
        @SerializedName(value = "uuid") val uuid: String? = null,
        @SerializedName(value = "loanRepaymentsUuid") val loanRepaymentsUuid: String,
        @SerializedName(value = "customerUuid") val customerUuid: String?,
        @SerializedName(value = "organizationId") val organizationId: Int?,
        @SerializedName(value = "loanTransactionUuid") val loanTransactionUuid : String?,
        @SerializedName(value = "principalPercentage") val principalPercentage: Double?,
        @SerializedName(value = "principalAmountRepaid") val principalAmountRepaid: Double?,
        @SerializedName(value = "createdDate") val createdDate: Long? = null
)
