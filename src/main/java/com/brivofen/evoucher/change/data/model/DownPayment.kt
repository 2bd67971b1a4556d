/*
 * Holds a down payment record mapped from JSON by Gson, with an amount, type and status.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only createdDate is declared non-nullable; the other properties can be null when their key is
 * missing.
 */
data class DownPayment(
    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("organizationId")
    val organizationId: Int?,

    @SerializedName("status")
    val status: Short?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("createdDate")
    val createdDate: Long
)
