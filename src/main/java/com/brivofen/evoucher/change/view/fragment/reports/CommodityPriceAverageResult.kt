/*
 * Holds price average load state, as a loading flag, nullable error code and nullable average
 * list.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.PriceAverage

data class CommodityPriceAverageResult(
    val loading: Boolean = false,
    val error: Int? = null,
    val data: List<PriceAverage>? = null
)
