/*
 * Holds an entitlement entry mapped by Gson: a named item with a count and total quantity for one
 * year and month.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * All five properties are declared non-nullable.
 */
data class Entitlement(
    @SerializedName("count")
    val count: Int,

    @SerializedName("year")
    val year: Int,

    @SerializedName("month")
    val month: Int,

    @SerializedName("totalQuantity")
    val totalQuantity: Float,

    @SerializedName("name")
    val name: String
)
