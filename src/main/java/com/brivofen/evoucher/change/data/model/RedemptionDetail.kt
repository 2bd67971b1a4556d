/*
 * Holds one Gson-mapped summary of a named entry's total price and quantity for a year and month.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class RedemptionDetail(
    @SerializedName("year")
    val year: Int,
    @SerializedName("month")
    val month: Int,
    @SerializedName("totalPrice")
    val totalPrice: Float,
    @SerializedName("totalQuantity")
    val totalQuantity: Float,
    @SerializedName("name")
    val name: String
) {
}
