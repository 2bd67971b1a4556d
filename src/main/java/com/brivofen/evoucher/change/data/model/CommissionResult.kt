/*
 * Holds commission totals, rule and period; every field has a zero or empty default, so
 * no-argument construction works.
 */
package com.brivofen.evoucher.change.data.model

data class CommissionResult(
    val collectedQuantity: Double = 0.0,
    val collectedAmount: Double = 0.0,
    val commissionAmount: Double = 0.0,
    val commissionType: String = "",
    val commissionRuleAmount: Double = 0.0,
    val commissionStartDate: String = "",
    val commissionEndDate: String = ""
)
