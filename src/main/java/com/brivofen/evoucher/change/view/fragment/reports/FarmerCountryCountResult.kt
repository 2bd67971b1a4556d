/*
 * Holds farmer country count load state; each field defaults to not loading, no data and no error.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.FarmerCountryCount

data class FarmerCountryCountResult(
    val loading: Boolean = false,
    val data: List<FarmerCountryCount>? = null,
    val error: Int? = null
)
