/*
 * Carries the same JSON keys as LoanTransaction under Gson's @SerializedName mapping; the one
 * difference is paymentMode, which is read as a String instead of a Short.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only organizationId is a var and can be changed after parsing; the JSON key cashierId fills
 * cashierOfficerId.
 */
data class LoanTransactionResponse(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("customerUuid")
    val customerUuid: String?,
    @SerializedName("voucherUuid")
    val voucherUuid: String?,
    @SerializedName("cashierId")
    val cashierOfficerId: Int?,
    @SerializedName("organizationId")
    var organizationId: Int?,
    @SerializedName("loanProductId")
    val loanProductId: Int?,
    @SerializedName("totalLoanAmount")
    val totalLoanAmount: Double?,
    @SerializedName("loanDownPaymentAmount")
    val loanDownPaymentAmount: Double?,
    @SerializedName("collectedAmount")
    val collectedAmount: Double?,
    @SerializedName("loanTransactionDate")
    val loanTransactionDate : Long?,
    @SerializedName("paymentMode")
    val paymentMode: String?,
    @SerializedName("totalVoucherPrice")
    val totalVoucherPrice: Double?
)
