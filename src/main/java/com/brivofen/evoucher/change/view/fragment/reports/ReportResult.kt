/*
 * Wraps a raw Gson JsonElement with a loading flag and an optional integer error.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.google.gson.JsonElement

data class ReportResult(
        val error: Int? = null,
        val data: JsonElement? = null,
        val loading: Boolean = false
)
