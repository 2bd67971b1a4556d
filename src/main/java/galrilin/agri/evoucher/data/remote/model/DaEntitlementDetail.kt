package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Quantity and amount are Double, so totals summed from them can carry floating-point rounding.
 */
data class DaEntitlementDetail(
    @b_2("commodityId") val commodityId: Long,
    @b_2("quantity") val quantity: Double,
    @b_2("amount") val amount: Double,
)
