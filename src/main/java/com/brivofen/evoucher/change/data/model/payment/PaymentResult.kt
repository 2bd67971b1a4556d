/*
 * Holds a payment outcome that Gson reads from JSON, repeating the request's identifiers along
 * with the paid amount and a transaction status.
 */
package com.brivofen.evoucher.change.data.model.payment

import com.google.gson.annotations.SerializedName
import com.brivofen.evoucher.change.domain.enums.TransactionStatus

/**
 * The JSON key transactionStatusEnum fills status, and paidAmount takes the place of the request's
 * amountInBirr. Renaming these properties is safe only while their SerializedName values stay the
 * same.
 */
data class PaymentResult(
    @SerializedName("uuid")
    val uuid: String,
    
    @SerializedName("customerUuid")
    val customerUuid: String,
    
    @SerializedName("voucherUuid")
    val voucherUuid: String,
    
    @SerializedName("paidAmount")
    val paidAmount: Double,
    
    @SerializedName("transactionDate")
    val transactionDate: Long,
    
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    
    @SerializedName("accountNumber")
    val accountNumber: String,
    
    @SerializedName("paymentOperator")
    val paymentOperator: String,
    
    @SerializedName("transactionStatusEnum")
    val status: TransactionStatus
)
