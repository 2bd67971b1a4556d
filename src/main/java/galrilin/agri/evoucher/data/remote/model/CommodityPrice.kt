package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property unitPrice is tagged "amount". id, both effective dates and status default to null.
 */
data class CommodityPrice(
    @b_2("id") val id: Int? = null,
    @b_2("commodityId") val commodityId: Int?,
    @b_2("amount") val unitPrice: Double?,
    @b_2("organizationId") val organizationId: Int?,

    @b_2("effectiveFrom") val effectiveFrom: String? = null,
    @b_2("effectiveTo") val effectiveTo: String? = null,
    @b_2("status") val status: Int? = null
)
