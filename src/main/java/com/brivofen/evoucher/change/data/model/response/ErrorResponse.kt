/*
 * Gson-mapped error response body; each field is nullable, so a key missing from the JSON simply
 * stays null.
 */
package com.brivofen.evoucher.change.data.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("error") val error: String?,
    @SerializedName("exception") val exception: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("timestamp") val timestamp: Long?
)
