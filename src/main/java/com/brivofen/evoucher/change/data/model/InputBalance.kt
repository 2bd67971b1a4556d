/*
 * Describes the ending balance of one input at one store, with its date and status, mapped by Gson
 * from JSON.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any value missing from the JSON.
 */
data class InputBalance(
    @SerializedName("endingBalance")
    val endingBalance: Double?,
    @SerializedName("endingDate")
    val endingDate: Long?,
    @SerializedName("inputId")
    val inputId: Int?,
    @SerializedName("inputName")
    val inputName: String?,
    @SerializedName("storeId")
    val storeId: Int?,
    @SerializedName("status")
    val status: Short?
)
