/*
 * Gives one farmer's entry in an EntitlementReport: an identifier, full name, and that farmer's
 * summed quantity and expense.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class FarmerDetails(
    @SerializedName("farmerId")
    val farmerId: Int,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("totalQuantity")
    val totalQuantity: Double,
    @SerializedName("totalExpense")
    val totalExpense: Double
)
