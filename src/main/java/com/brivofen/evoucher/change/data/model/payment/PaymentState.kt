/*
 * Wraps a payment call's optional result, loading flag and error message.
 */
package com.brivofen.evoucher.change.data.model.payment

data class PaymentState<T>(
    val data: T? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
