/*
 * Holds all-regions commodity price average load state; by default it is not loading, with no
 * error and no data.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.CommodityPriceAverageAllRegions

data class CommodityPriceAverageAllRegionsResult(
    val loading: Boolean = false,
    val error: Int? = null,
    val data: List<CommodityPriceAverageAllRegions>? = null
)
