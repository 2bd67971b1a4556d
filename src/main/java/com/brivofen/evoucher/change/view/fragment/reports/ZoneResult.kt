/*
 * Holds a nullable error code, a nullable zone list and a loading flag that defaults to false.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.Zone

data class ZoneResult(
    val error: Int? = null,
    val data: List<Zone>? = null,
    val loading: Boolean = false
)
