/*
 * Wraps an Organization list load: a loading flag, an optional integer error and an optional list;
 * by default nothing is set.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.Organization

data class OrganizationResult(
        val error: Int? = null,
        val data: List<Organization>? = null,
        val loading: Boolean = false
)
