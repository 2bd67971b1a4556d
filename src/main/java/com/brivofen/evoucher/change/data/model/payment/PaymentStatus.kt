/*
 * Tracks payment progress as optional integer error and success values plus a loading flag.
 */
package com.brivofen.evoucher.change.data.model.payment

data class PaymentStatus(
    val error: Int? = null,
    val success: Int? = null,
    val loading: Boolean = false
)
