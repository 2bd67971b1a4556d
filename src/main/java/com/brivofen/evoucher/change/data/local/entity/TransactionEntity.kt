/*
 * Holds one payment transaction that links a customer and a voucher by UUID strings, with amounts,
 * date, contact and reference details, and enum-typed status, provider, channel and type.
 */
package com.brivofen.evoucher.change.data.local.entity

import com.brivofen.evoucher.change.domain.enums.PaymentChannel
import com.brivofen.evoucher.change.domain.enums.PaymentProvider
import com.brivofen.evoucher.change.domain.enums.PaymentType
import com.brivofen.evoucher.change.domain.enums.TransactionStatus
import java.util.UUID

/**
 * A new random uuid is drawn only when none is passed, and copy keeps the existing uuid.
 */
data class TransactionEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val customerUuid: String,
    val voucherUuid: String,
    val totalAmount: Double,
    val downPayment: Double,
    val transactionDate: Long,
    val phoneNumber: String,
    val accountNumber: String,
    val referenceNo: String,
    val transactionStatus: TransactionStatus,
    val paymentProvider: PaymentProvider,
    val paymentChannel: PaymentChannel,
    val paymentType: PaymentType
)
