/*
 * Per-commodity report row that keeps cash and credit figures in mutable fields starting at 0.0.
 */
package com.brivofen.evoucher.change.data.model

data class ReportCommodityList(
    val commodityId: Int?,
    val name: String?,
    var unit: String?,
    var cashSale: Double = 0.0,
    var creditSale: Double = 0.0,
    var cashQuantity: Double = 0.0,
    var creditQuantity: Double = 0.0
) {
    /**
     * Recomputed on every read: 50.0 cash plus 20.0 credit gives 70.0.
     */
    val totalSale: Double
        get() = cashSale + creditSale

    val totalQuantity: Double
        get() = cashQuantity + creditQuantity
}
