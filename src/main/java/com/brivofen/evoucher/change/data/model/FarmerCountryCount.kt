/*
 * Holds a farmer count for one year and month pair, mapped by Gson under matching JSON keys.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class FarmerCountryCount(
    @SerializedName("year")
    val year: Int,
    @SerializedName("month")
    val month: Int,
    @SerializedName("farmerCount")
    val farmerCount: Int
)
