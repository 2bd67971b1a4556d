/*
 * Gson-mapped service charge record linking a loan repayment, customer, organization and loan
 * transaction to an amount and reason.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and createdDate have defaults, so Kotlin callers may omit them but must pass every
 * other field, even as null.
 */
data class ServiceCharge(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("loanRepaymentsUuid") val loanRepaymentsUuid: String?,
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("loanTransactionUuid") val loanTransactionUuid: String?,
    @SerializedName("serviceChargeAmount") val serviceChargeAmount: Double?,
    @SerializedName("serviceChargeReason") val serviceChargeReason: String?,
    @SerializedName("createdDate") val createdDate: Long? = null
)
