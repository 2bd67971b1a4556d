/*
 * Holds entitlement report load state, wrapping a single nullable report rather than a list.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.EntitlementReport

data class EntitlementReportResult(
    val loading: Boolean = false,
    val data: EntitlementReport? = null,
    val error: Int? = null
)
