/*
 * Models a loan summary record as a Gson-mapped Kotlin data class whose JSON keys match the
 * property names, so each instance serializes to one flat object with these seventeen nullable
 * fields.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin, uuid defaults to null, paidStatus to 1, and both timestamps to
 * System.currentTimeMillis() evaluated separately on each construction, so the two may differ
 * slightly; every other argument must be passed, though null is accepted.
 */
data class LoanSummary(
    @SerializedName("uuid")
    val uuid: String?  = null,

    @SerializedName("loanTransactionDate")
    val loanTransactionDate: Long? = System.currentTimeMillis(),

    @SerializedName("customerUuid")
    val customerUuid: String?,

    @SerializedName("voucherSaleUuid")
    val voucherSaleUuid: String?,

    @SerializedName("cashierOfficerId")
    val cashierOfficerId: Int?,

    @SerializedName("loanTransactionUuid")
    val loanTransactionUuid: String?,

    @SerializedName("organizationId")
    val organizationId: Int?,

    @SerializedName("loanProductId")
    val loanProductId: Int?,

    @SerializedName("totalLoanAmount")
    val totalLoanAmount: Double?,

    @SerializedName("totalCollectPayment")
    val totalCollectPayment: Double?,

    @SerializedName("totalLoanBalance")
    val totalLoanBalance: Double?,

    @SerializedName("totalLoanDuration")
    val totalLoanDuration: Int?,

    @SerializedName("expectedLoanCompletionDate")
    val expectedLoanCompletionDate: Long?,

    @SerializedName("actualLoanCompletionDate")
    val actualLoanCompletionDate: Long?,

    @SerializedName("completionDateVariance")
    val completionDateVariance: Int?,

    @SerializedName("paidStatus")
    val paidStatus: Short? = 1,

    @SerializedName("createdDate")
    val createdDate: Long? = System.currentTimeMillis()
)
