/*
 * Groups a list of PriceAverage entries under one zone.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, both properties are declared non-null.
 */
data class CommodityPriceAverage(
        @SerializedName("zone")
        val zone: String,
        @SerializedName("itemPricePairs")
        val itemPricePairs: List<PriceAverage>
)
