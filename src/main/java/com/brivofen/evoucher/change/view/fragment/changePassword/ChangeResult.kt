/*
 * One outcome for the screen: an error, or success with a destination id.
 */
package com.brivofen.evoucher.change.view.fragment.changePassword

import com.brivofen.evoucher.change.data.model.MessageHolder

data class ChangeResult(
    val error: MessageHolder? = null,
    val success: MessageHolder? = null,
    val moveTo: Int? = null
)
