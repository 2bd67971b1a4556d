/*
 * Immutable value holder for one payment request, with ten read-only properties; the data class
 * generates equals, hashCode, copy and toString from all of them.
 */
package com.brivofen.evoucher.change.data.model.payment

import com.brivofen.evoucher.change.domain.enums.PaymentChannel
import com.brivofen.evoucher.change.domain.enums.PaymentProvider
import com.brivofen.evoucher.change.domain.enums.PaymentType

data class TelebirrPaymentRequest(
    val uuid: String,
    val customerUuid: String,
    val voucherUuid: String,
    val totalAmount: Double,
    val downPayment: Double,
    val transactionDate: Long,
    val phoneNumber: String,
    val paymentProviderEnum: PaymentProvider,
    val paymentChannelEnum: PaymentChannel,
    val paymentTypeEnum: PaymentType
)
