/*
 * Describes one commodity line of a loan as a Gson body, with commodityId, quantity and totalPrice
 * required.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * landSize and cropType default to null, so callers may omit them.
 */
data class LoanItem(
    @SerializedName("commodityId")
    val commodityId: Int,

    @SerializedName("quantity")
    val quantity: Double,

    @SerializedName("totalPrice")
    val totalPrice: Double,

    @SerializedName("landSize")
    val landSize: Double? = null,

    @SerializedName("cropType")
    val cropType: String? = null
)
