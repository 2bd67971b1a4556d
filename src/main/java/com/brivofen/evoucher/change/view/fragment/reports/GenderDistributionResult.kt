/*
 * Holds gender distribution load state as a loading flag, nullable error code and nullable list.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.GenderDistribution

data class GenderDistributionResult(
    val loading: Boolean = false,
    val error: Int? = null,
    val data: List<GenderDistribution>? = null
)
