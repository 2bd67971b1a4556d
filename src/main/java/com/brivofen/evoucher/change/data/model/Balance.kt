/*
 * Holds one loan balance record as Gson reads it from JSON, with each property bound to its JSON
 * key by a SerializedName annotation. The class has no logic of its own, so callers read amounts,
 * identifiers and short status codes straight from its properties.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null and readers
 * must handle it. The key interest_type maps to interestType, and the last four properties are
 * var, so they can be changed after parsing.
 */
data class Balance(
    @SerializedName("id") val id: Int?,
    @SerializedName("cbeInterest") val cbeInterest: Double?,
    @SerializedName("chargeAmount") val chargeAmount: Double?,
    @SerializedName("chargeReason") val chargeReason: String?,
    @SerializedName("customerFullName") val customerFullName: String?,
    @SerializedName("customerUuId") val customerUuId: String?,
    @SerializedName("dateTaken") val dateTaken: Long?,
    @SerializedName("downPaymentAmount") val downPaymentAmount: Double?,
    @SerializedName("interestAmount") val interestAmount: Double?,
    @SerializedName("loanAccountId") val loanAccountId: Int?,
    @SerializedName("loanProductId") val loanProductId: Int?,
    @SerializedName("loanProductName") val loanProductName: String?,
    @SerializedName("loanTransactionUuid") val loanTransactionUuid: String?,
    @SerializedName("minRepaymentAmount") val minRepaymentAmount: Double?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("paidStatus") val paidStatus: Short?,
    @SerializedName("penaltyInterest") val penaltyInterest: Double?,
    @SerializedName("remainingPrincipalAmount") val remainingPrincipalAmount: Double?,
    @SerializedName("total") val total: Double?,
    @SerializedName("totalLoanAmount") val totalLoanAmount: Double?,
    @SerializedName("interest_type") var interestType: Short?,
    @SerializedName("type") var type: Short?,
    @SerializedName("interestPeriod") var interestPeriod: Int?,
    @SerializedName("includeDownPayment") var includeDownPayment: Short?
)
