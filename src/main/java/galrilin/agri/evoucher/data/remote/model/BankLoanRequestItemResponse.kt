/*
 * Holds one line item of a bank loan request as Gson reads it from JSON; the @SerializedName keys
 * must match the server's field names.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null.
 * totalPrice is stored as received, not computed from quantity times unitPrice.
 */
data class BankLoanRequestItemResponse(
    @SerializedName("commodityId") val commodityId: Int? = null,
    @SerializedName("commodityName") val commodityName: String? = null,
    @SerializedName("commodityCode") val commodityCode: String? = null,
    @SerializedName("measurementUnit") val measurementUnit: String? = null,
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("unitPrice") val unitPrice: Double? = null,
    @SerializedName("totalPrice") val totalPrice: Double? = null,
    @SerializedName("landSize") val landSize: Double? = null,
    @SerializedName("cropType") val cropType: String? = null,
    @SerializedName("lineOrder") val lineOrder: Int? = null
)
