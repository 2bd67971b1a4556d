/*
 * Gson-mapped organization whose id and name are both nullable, so either may be absent.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class Organization(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
