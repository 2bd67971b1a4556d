/*
 * Wraps a Region list load; the defaults leave loading false and both error and data null.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.Region

data class RegionResult(
        val error: Int? = null,
        val data: List<Region>? = null,
        val loading: Boolean = false
)
