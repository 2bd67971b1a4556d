/*
 * Holds an optional error value and success value, both defaulting to null.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval

data class OperationResult(
    val error: Int? = null,
    val success: Int? = null
)
