/*
 * Holds one penalty charge tied to a loan repayment, mapped to JSON by Gson with keys identical to
 * the property names.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid has a default; loanRepaymentsUuid is the sole non-null field, and penaltyType is a
 * nullable Short passed through unchanged.
 */
data class LoanPenaltyCharge(
        @SerializedName(value = "uuid") val uuid: String? = null,
        @SerializedName(value = "loanRepaymentsUuid") val loanRepaymentsUuid: String,
        @SerializedName(value = "customerUuid") val customerUuid: String?,
        @SerializedName(value = "organizationId") val organizationId: Int?,
        @SerializedName(value = "loanTransactionUuid") val loanTransactionUuid : String?,
        @SerializedName(value = "penaltyType") val penaltyType: Short?,
        @SerializedName(value = "penaltyPercentage") val penaltyPercentage: Double?,
        @SerializedName(value = "penaltyAmountRepaid") val penaltyAmountRepaid: Double?,
        @SerializedName(value = "createdDate") val createdDate: Long?
)
