/*
 * Holds one loan repayment record as Gson reads or writes it, with each JSON key mapped to the
 * property of the same name.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON is read as null.
 */
data class LoanRepayment (
    @field:SerializedName("chargeAmount")
    val chargeAmount: Double?,
    @field:SerializedName("customerUuid")
    val customerUuid: String?,
    @field:SerializedName("loanTransactionUuid")
    val loanTransactionUuid: String?,
    @field:SerializedName("repaymentAmount")
    val repaymentAmount: Double?,
    @field:SerializedName("uuid")
    val uuid: String?,
    )
