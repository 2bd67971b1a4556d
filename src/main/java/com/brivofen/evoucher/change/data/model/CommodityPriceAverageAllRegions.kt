/*
 * Holds one commodity's average price and its region, with fields bound to JSON keys through Gson
 * annotations.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class CommodityPriceAverageAllRegions(
    @SerializedName("commodity")
    val commodity: String,
    @SerializedName("averagePrice")
    val averagePrice: Double,
    @SerializedName("region")
    val region: String
)
