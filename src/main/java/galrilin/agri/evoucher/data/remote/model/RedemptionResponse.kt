/*
 * Nullable JSON view of a saved redemption that echoes the request's identifiers, date and status,
 * with a single nested detail line.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class RedemptionResponse(
    @field:SerializedName("uuid") val uuid: String?,
    @field:SerializedName("voucherUuid") val voucherUuid: String?,
    @field:SerializedName("customerUuid") val customerUuid: String?,
    @field:SerializedName("redemptionDate") val redemptionDate: Long?,
    @field:SerializedName("status") val status: Short?,

    @field:SerializedName("redemptionDetails") val redemptionDetails: RedemptionDetailResponse?
)
