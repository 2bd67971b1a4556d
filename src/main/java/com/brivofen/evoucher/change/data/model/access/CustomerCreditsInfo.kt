/*
 * One customer credit record with a required uuid; paidStatus defaults to 1, and the other fields
 * are nullable.
 */
package com.brivofen.evoucher.change.data.model.access

data class CustomerCreditsInfo (
    val uuid: String,
    val loanProductName: String?,
    val totalLoanAmount: Double?,
    val downPaymentAmount: Double?,
    val noDays: Int?,
    val paidStatus: Short = 1,
    val dateTaken: Long?
)
