/*
 * One row of the sync list: string resource ids for its text, a sync key, and mutable loading and
 * progress state.
 */
package com.brivofen.evoucher.change.view.fragment.sync

data class SyncItem(
        val title: Int,
        val detail: Int,
        var syncLoading: Boolean = false,
        var syncStatus: Boolean = false,
        var viewType: Int = 1,
        val syncType: Int,
        var progressText: String? = null,
        var showProgress: Boolean = false
)
