/*
 * Holds one commodity name with its average price, mapped by Gson.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class PriceAverage(
    @SerializedName("commodity")
    val commodity: String,
    @SerializedName("averagePrice")
    val averagePrice: Double
)
