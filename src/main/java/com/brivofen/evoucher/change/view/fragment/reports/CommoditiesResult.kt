/*
 * Holds commodity metadata load state: a loading flag, a nullable error code and a nullable list.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.CommodityMetadata

data class CommoditiesResult(
    val error: Int? = null,
    val data: List<CommodityMetadata>? = null,
    val loading: Boolean = false
)
