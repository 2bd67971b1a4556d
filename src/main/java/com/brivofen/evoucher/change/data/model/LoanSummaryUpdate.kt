/*
 * Holds a subset of the LoanSummary fields under the same JSON keys, so the resulting JSON object
 * is smaller than a full LoanSummary.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid, loanTransactionDate and paidStatus have defaults, as in LoanSummary (null, current
 * epoch milliseconds at construction, and 1); the other five arguments must be given, even if
 * null.
 */
data class LoanSummaryUpdate(
        @SerializedName("uuid")
        val uuid: String?  = null,

        @SerializedName("loanTransactionDate")
        val loanTransactionDate: Long? = System.currentTimeMillis(),

        @SerializedName("loanTransactionUuid")
        val loanTransactionUuid: String?,

        @SerializedName("totalCollectPayment")
        val totalCollectPayment: Double?,

        @SerializedName("totalLoanBalance")
        val totalLoanBalance: Double?,

        @SerializedName("actualLoanCompletionDate")
        val actualLoanCompletionDate: Long?,

        @SerializedName("completionDateVariance")
        val completionDateVariance: Int?,

        @SerializedName("paidStatus")
        val paidStatus: Short? = 1

)
