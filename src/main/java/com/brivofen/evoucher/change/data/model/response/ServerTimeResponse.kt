/*
 * Gson-mapped server time reply whose currentDate Long is null when the field is missing.
 */
package com.brivofen.evoucher.change.data.model.response

import com.google.gson.annotations.SerializedName

data class ServerTimeResponse(
    @SerializedName("currentDate")
    val currentDate: Long?
)
