/*
 * Wraps a RedemptionReport load: a loading flag, an optional report and an optional integer error,
 * all unset by default.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.RedemptionReport

data class RedemptionReportResult(
        val loading: Boolean = false,
        val data: RedemptionReport? = null,
        val error: Int? = null
)
