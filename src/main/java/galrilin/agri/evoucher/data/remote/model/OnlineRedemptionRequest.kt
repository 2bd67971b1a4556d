/*
 * Request body for one online redemption, serialized by Gson under the listed JSON keys, linking a
 * voucher and customer by UUID with one commodity sale.
 */
package galrilin.agri.evoucher.data.remote.model

import galrilin.agri.evoucher.data.model.CommoditySale
import com.google.gson.annotations.SerializedName

data class OnlineRedemptionRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("voucherUuid") val voucherUuid: String,
    @SerializedName("customerUuid") val customerUuid: String,
    @SerializedName("redemptionDate") val redemptionDate: Long,
    @SerializedName("status") val status: Int,
    @SerializedName("voucherId") val voucherId: Int? = null,
    @SerializedName("commoditySales") val commoditySales: CommoditySale
)
