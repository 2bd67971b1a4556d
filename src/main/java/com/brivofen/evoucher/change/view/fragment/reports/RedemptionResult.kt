/*
 * Wraps a RedemptionDetail list load: a loading flag, an optional integer error and an optional
 * list, all unset by default.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.RedemptionDetail

data class RedemptionResult(
        val loading: Boolean = false,
        val error: Int? = null,
        val data: List<RedemptionDetail>? = null
)
