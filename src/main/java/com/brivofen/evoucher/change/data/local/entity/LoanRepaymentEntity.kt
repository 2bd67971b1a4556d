/*
 * Records one loan repayment, with its amount and charge, tied to a customer, organization and
 * loan transaction, plus sync state.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.Date
import java.util.UUID

data class LoanRepaymentEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val chargeAmount: Double? = 0.0,
    val customerUuid: String?,
    var organizationId: Int?,
    val loanTransactionUuid: String?,
    val repaymentAmount: Double?,
    val paymentDate: Long? = Date().time,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String,
)
