/*
 * Holds one commodity line of a redemption as read from JSON, with every field nullable so that
 * absent keys are left as null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key measurementUnit is read into the property named unit.
 */
data class RedemptionDetailResponse(
    @field:SerializedName("commodityId") val commodityId: Int?,
    @field:SerializedName("commodityName") val commodityName: String?,
    @field:SerializedName("quantity") val quantity: Double?,
    @field:SerializedName("price") val price: Double?,
    @field:SerializedName("uuid") val uuid: String?,
    @field:SerializedName("measurementUnit") val unit: String?,
    @field:SerializedName("commodityEntitlementUuid") val commodityEntitlementUuid: String?
)
