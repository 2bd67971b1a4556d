/*
 * Request body for a voucher redemption, holding one CommoditySale along with the customer,
 * voucher, date and status fields.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName
import galrilin.agri.evoucher.data.model.CommoditySale

data class RedemptionRequest @JvmOverloads constructor(
    @field:SerializedName("commoditySales") val commoditySales: CommoditySale?,
    @field:SerializedName("customerUuid") val customerUuid: String?,
    @field:SerializedName("redemptionDate") val redemptionDate: Long?,
    @field:SerializedName("status") val status: Short?,
    @field:SerializedName("uuid") val uuid: String?,
    @field:SerializedName("voucherUuid") val voucherUuid: String?,
    @field:SerializedName("voucherId") val voucherId: Int = (1..999999).random(),
)
