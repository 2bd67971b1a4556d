/*
 * Holds one loan transaction linking a customer, voucher sale and cashier to loan, down-payment
 * and collected amounts; it starts unsynced, with no sync date.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.Date
import java.util.UUID

/**
 * Defaults are evaluated per construction, so each entry gets a fresh random uuid and the current
 * time as its transaction date.
 */
data class LoanTransactionEntry(
    val uuid: String = UUID.randomUUID().toString(),
    val customerUuid: String?,
    val voucherSaleUuid: String?,
    val cashierOfficerId: Int?,
    var organizationId: Int?,
    val loanProductId: Int?,
    val totalLoanAmount: Double?,
    var totalDownPayment: Double?,
    var totalCollectPayment: Double?,
    val loanTransactionDate: Long? = Date().time,
    var paymentMode: Short?,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
