/*
 * Holds entitlement list load state: a loading flag, a nullable error code and nullable
 * entitlements.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.Entitlement

data class EntitlementResult(
    val loading: Boolean = false,
    val error: Int? = null,
    val data: List<Entitlement>? = null
)
