/*
 * Report figures for commodity sales and payments, with each amount defaulting to 0.0.
 */
package com.brivofen.evoucher.change.data.model

data class TransactionReport(
    val commoditySales: List<ReportCommodityList>?,
    val creditRepayment: Double = 0.0,
    val downPaymentAmount: Double = 0.0,
    val caseSaleAmount: Double = 0.0,
    val penaltyAmount: Double = 0.0
) {
    /**
     * Leaves out penaltyAmount, so 10 + 5 + 20 with a penalty of 3 gives 35.
     */
    val total: Double
        get() = creditRepayment + downPaymentAmount + caseSaleAmount
}
