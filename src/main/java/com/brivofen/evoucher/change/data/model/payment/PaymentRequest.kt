/*
 * Describes an outgoing payment that Gson serializes under the listed JSON keys.
 */
package com.brivofen.evoucher.change.data.model.payment

import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.UUID

/**
 * uuid and transactionDate take their defaults when the object is constructed, so any instance
 * built without them gets a fresh random id and the current epoch milliseconds. All other fields
 * must be supplied.
 */
data class PaymentRequest(
    @SerializedName("uuid")
    val uuid: String = UUID.randomUUID().toString(),

    @SerializedName("customerUuid")
    val customerUuid: String,

    @SerializedName("voucherUuid")
    val voucherUuid: String,

    @SerializedName("amountInBirr")
    val amountInBirr: Double,

    @SerializedName("transactionDate")
    val transactionDate: Long = Date().time,

    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("accountNumber")
    val accountNumber: String,

    @SerializedName("paymentOperator")
    val paymentOperator: String
)
