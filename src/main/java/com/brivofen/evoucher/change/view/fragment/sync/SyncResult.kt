/*
 * Outcome of a sync step: an error message, a success message, or a loading flag.
 */
package com.brivofen.evoucher.change.view.fragment.sync

import com.brivofen.evoucher.change.data.model.MessageHolder

data class SyncResult(
        val error: MessageHolder? = null,
        val success: MessageHolder? = null,
        val loading: Boolean = false
)
