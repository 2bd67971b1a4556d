/*
 * Pairs a gender label with its count, as one JSON entry mapped by Gson.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class GenderDistribution(
    @SerializedName("count")
    val count: Int,
    @SerializedName("gender")
    val gender: String
)
