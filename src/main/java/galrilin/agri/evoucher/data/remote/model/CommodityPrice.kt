/*
 * Holds the price of one commodity for an organization, mapped to and from JSON by Gson.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key amount binds to unitPrice, and id, the effective dates and status default to null
 * so callers can omit them.
 */
data class CommodityPrice(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("commodityId") val commodityId: Int?,
    @SerializedName("amount") val unitPrice: Double?,
    @SerializedName("organizationId") val organizationId: Int?,

    @SerializedName("effectiveFrom") val effectiveFrom: String? = null,
    @SerializedName("effectiveTo") val effectiveTo: String? = null,
    @SerializedName("status") val status: Int? = null
)
