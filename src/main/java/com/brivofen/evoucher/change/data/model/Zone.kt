/*
 * Gson-mapped zone whose string code may be null, unlike its required name.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class Zone(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String
)
