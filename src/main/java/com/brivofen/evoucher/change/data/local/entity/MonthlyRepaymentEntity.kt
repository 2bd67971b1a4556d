/*
 * Records one repayment against an amortization id; repayment and penalty default to zero, the
 * payment date to construction time, and sync stays unset until marked.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.Date
import java.util.UUID

data class MonthlyRepaymentEntity(
    val uuid: String = UUID.randomUUID().toString(),
    var organizationId: Int?,
    val actualRepayment: Double? = 0.0,
    val amortizationId: Int?,
    val paymentDate: Long? = Date().time,
    val penalty: Double? = 0.0,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
