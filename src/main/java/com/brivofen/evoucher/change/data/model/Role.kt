/*
 * Gson-mapped role: a nullable numeric id and nullable role string.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class Role(
    @SerializedName("id") val id: Int?,
    @SerializedName("role") val role: String?,
)
