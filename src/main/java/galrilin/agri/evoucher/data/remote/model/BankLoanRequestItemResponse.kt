package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers must handle any value being absent; totalPrice is not
 * checked against quantity times unitPrice.
 */
data class BankLoanRequestItemResponse(
    @b_2("commodityId") val commodityId: Int? = null,
    @b_2("commodityName") val commodityName: String? = null,
    @b_2("commodityCode") val commodityCode: String? = null,
    @b_2("measurementUnit") val measurementUnit: String? = null,
    @b_2("quantity") val quantity: Double? = null,
    @b_2("unitPrice") val unitPrice: Double? = null,
    @b_2("totalPrice") val totalPrice: Double? = null,
    @b_2("landSize") val landSize: Double? = null,
    @b_2("cropType") val cropType: String? = null,
    @b_2("lineOrder") val lineOrder: Int? = null
)
