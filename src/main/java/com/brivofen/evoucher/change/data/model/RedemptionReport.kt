/*
 * Gson-mapped redemption summary whose fields are all non-nullable, with the gender breakdown
 * nested as a GenderDistributionProp.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class RedemptionReport(
    @SerializedName("totalFarmers") val totalFarmers: Int,
    @SerializedName("totalQuantity") val totalQuantity: Double,
    @SerializedName("totalRedemptions") val totalRedemptions: Int,
    @SerializedName("totalExpense") val totalExpense: Double,
    @SerializedName("averageExpense") val averageExpense: Double,
    @SerializedName("genderDistribution") val genderDistribution: GenderDistributionProp,
)
