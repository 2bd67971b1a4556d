/*
 * Records a service charge amount and reason, linked to a customer, a loan transaction and a loan
 * repayment, with sync tracking.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.UUID

/**
 * Unless the caller passes them, uuid gets a fresh random UUID string, syncStatus starts false and
 * syncDate null.
 */
data class ServiceChargeEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val loanRepaymentsUuid: String?,
    val customerUuid: String?,
    var organizationId: Int?,
    val loanTransactionUuid: String?,
    val serviceChargeAmount: Double?,
    val serviceChargeReason: String?,
    val createdDate: Long?,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
