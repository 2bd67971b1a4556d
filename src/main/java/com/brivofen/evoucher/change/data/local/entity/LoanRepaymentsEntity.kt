/*
 * Holds one loan repayment record tied to a customer and a loan transaction, with its amount,
 * charge flags and sync fields.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.Date
import java.util.UUID

/**
 * Unless given, each instance gets a random UUID, the current time in epoch milliseconds as
 * paymentDate, syncStatus false and syncDate null.
 */
data class LoanRepaymentsEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val paymentDate: Long? = Date().time,
    val customerUuid: String?,
    var organizationId: Int?,
    val loanTransactionUuid: String?,
    val repaymentAmount: Double?,
    val hasServiceCharge: Boolean?,
    val hasServicePenalty: Boolean?,
    var createdDate: Long?,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
