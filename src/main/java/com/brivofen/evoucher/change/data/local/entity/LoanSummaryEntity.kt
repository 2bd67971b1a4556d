/*
 * Holds one loan's summary record: the fixed loan amount beside mutable collected, balance and
 * completion-date fields, plus paid and sync state.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.Date
import java.util.UUID

/**
 * Each new instance gets a fresh random uuid and a loanTransactionDate of its construction time in
 * epoch milliseconds; paidStatus starts at 1, syncStatus at false.
 */
data class LoanSummaryEntity(

    val uuid: String = UUID.randomUUID().toString(),
    val loanTransactionDate: Long? = Date().time,
    val customerUuid: String?,
    val loanTransactionUuid: String?,
    val voucherSaleUuid: String?,
    val cashierOfficerId: Int?,
    var organizationId: Int?,
    val loanProductId: Int?,
    val totalLoanAmount: Double?,
    var totalCollectPayment: Double?,
    var totalLoanBalance: Double?,
    var totalLoanDuration: Int?,
    var expectedLoanCompletionDate: Long?,
    var actualLoanCompletionDate: Long?,
    var completionDateVariance: Int?,
    var paidStatus: Short? = 1,
    var createdDate: Long? ,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String

)
