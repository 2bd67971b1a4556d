/*
 * Holds one payment transaction against a voucher as immutable values: customer and voucher
 * identifiers, amounts, an epoch-style numeric date, contact and reference strings, and payment
 * enums.
 */
package com.brivofen.evoucher.change.data.model.access

import com.brivofen.evoucher.change.domain.enums.PaymentChannel
import com.brivofen.evoucher.change.domain.enums.PaymentProvider
import com.brivofen.evoucher.change.domain.enums.PaymentType
import com.brivofen.evoucher.change.domain.enums.TransactionStatus

/**
 * Being a data class, two records with identical fields compare equal and can be copied.
 */
data class TransactionInfo(
    val uuid: String,
    val customerUuid:String,
    val voucherUuid: String,
    val totalAmount: Double,
    val downPayment: Double,
    val transactionDate:Long,
    val phoneNumber: String,
    val accountNumber:String,
    val referenceNo:String,
    val transactionStatus: TransactionStatus,
    val paymentProvider: PaymentProvider,
    val paymentChannel: PaymentChannel,
    val paymentType: PaymentType
)
