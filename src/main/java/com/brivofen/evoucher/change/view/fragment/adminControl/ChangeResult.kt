package com.brivofen.evoucher.change.view.fragment.adminControl

/**
 * Change result : success or error message resource, and an optional url.
 */
data class ChangeResult (
    val error: Int? = null,
    val success: Int? = null,
    val url: String? = null
)
