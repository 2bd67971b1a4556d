/*
 * Holds commodity price history load state; the default instance is idle, with null data and a
 * null error code.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.CommodityPriceHistory

data class CommodityPriceHistoryResult(
    val loading: Boolean = false,
    val data: List<CommodityPriceHistory>? = null,
    val error: Int? = null
)
