/*
 * Holds one loan transaction as a Gson-mapped record, with each property bound to a JSON key
 * through @SerializedName; every field is nullable, so a key absent from the JSON leaves that
 * property null.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key cashierId is read into cashierOfficerId, paymentMode is a Short here, and only
 * organizationId can be reassigned.
 */
data class LoanTransaction(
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
    val paymentMode: Short?,
    @SerializedName("totalVoucherPrice")
    val totalVoucherPrice: Double?
)
