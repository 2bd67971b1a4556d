/*
 * Holds a repayment record with organization, timestamps and service-charge and penalty flags,
 * which Gson maps under JSON keys that match the property names.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * The current-time defaults apply only when Kotlin code calls the constructor and leaves those
 * arguments out; each is read from the clock separately, so paymentDate and createdDate can differ
 * by a millisecond.
 */
data class LoanRepayments(
    @field:SerializedName("uuid")
    val uuid: String? =null,
    @field:SerializedName("paymentDate")
    val paymentDate: Long? = System.currentTimeMillis(),
    @field:SerializedName("customerUuid")
    val customerUuid: String?,
    @field:SerializedName("organizationId")
    val organizationId:Int?,
    @field:SerializedName("loanTransactionUuid")
    val loanTransactionUuid: String?,
    @field:SerializedName("repaymentAmount")
    val repaymentAmount: Double?,
    @field:SerializedName("hasServiceCharge")
    val hasServiceCharge: Boolean?,
    @field:SerializedName("hasServicePenalty")
    val hasServicePenalty: Boolean?,
    @field:SerializedName("createdDate")
    val createdDate: Long? = System.currentTimeMillis()
)
