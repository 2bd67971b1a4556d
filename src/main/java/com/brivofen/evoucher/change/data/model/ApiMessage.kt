/*
 * Holds an API status message parsed by Gson; errorDetail is typed Any, so its runtime shape
 * follows whatever the JSON holds.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class ApiMessage(
    @SerializedName("description") val description: String?,
    @SerializedName("errorDetail") val errorDetail: Any?,
    @SerializedName("status") val status: Int?,
    @SerializedName("uuid") val uuid: List<String>?
)
