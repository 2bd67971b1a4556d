/*
 * Holds an entitlement summary read from JSON by Gson: overall farmer, entitlement, quantity and
 * expense totals, an average expense, and one FarmerDetails entry per farmer.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key fixes the JSON name, so renaming a property keeps the wire format.
 */
data class EntitlementReport(
    @SerializedName("totalFarmers")
    val totalFarmers: Int,
    @SerializedName("totalEntitlements")
    val totalEntitlements: Int,
    @SerializedName("totalQuantity")
    val totalQuantity: Double,
    @SerializedName("totalExpense")
    val totalExpense: Double,
    @SerializedName("averageExpense")
    val averageExpense: Double,
    @SerializedName("perFarmerDetails")
    val perFarmerDetails: List<FarmerDetails>
)
