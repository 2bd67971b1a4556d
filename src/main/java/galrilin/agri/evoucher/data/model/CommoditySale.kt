/*
 * Holds one sold commodity line, serialized by Gson under keys equal to each property name.
 */
package galrilin.agri.evoucher.data.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Constructor calls without uuid get a random UUID string, and unitPrice and quantity stay
 * mutable.
 */
data class CommoditySale(
    @SerializedName("uuid") val uuid: String? = UUID.randomUUID().toString(),
    @SerializedName("commodityEntitlementUuid") val commodityEntitlementUuid: String?,
    @SerializedName("commodityId") val commodityId: Int?,
    @SerializedName("unitPrice") var unitPrice: Double?,
    @SerializedName("quantity") var quantity: Double?,
    @SerializedName("name") val name: String?,
    @SerializedName("unit") val unit: String?
)
