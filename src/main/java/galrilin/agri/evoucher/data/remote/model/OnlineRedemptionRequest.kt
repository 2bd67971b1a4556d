package galrilin.agri.evoucher.data.remote.model

import galrilin.agri.evoucher.data.model.CommoditySale
import com.google.gson.annotations.SerializedName as b_2

/**
 * voucherId may be left out and defaults to null. commoditySales holds a single CommoditySale, not
 * a list.
 */
data class OnlineRedemptionRequest(
    @b_2("uuid") val uuid: String,
    @b_2("voucherUuid") val voucherUuid: String,
    @b_2("customerUuid") val customerUuid: String,
    @b_2("redemptionDate") val redemptionDate: Long,
    @b_2("status") val status: Int,
    @b_2("voucherId") val voucherId: Int? = null,
    @b_2("commoditySales") val commoditySales: CommoditySale
)
