/*
 * Commission rule with an amount, a unit code and a type code, all nullable and mutable.
 */
package com.brivofen.evoucher.change.data.model.access

data class CommissionRuleInfo(
    var amount: Double?,
    var commissionUnit: Int?,
    var type: Short?
)
