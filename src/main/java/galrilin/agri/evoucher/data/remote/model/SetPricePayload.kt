package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Currency defaults to ETB and channel to MOBILE; effectiveFrom and createdBy stay null unless
 * given.
 */
data class SetPricePayload(
    @b_2("commodityId") val commodityId: Int,
    @b_2("organizationId") val organizationId: Int,
    @b_2("amount") val amount: Double,
    @b_2("currency") val currency: String = "ETB",
    @b_2("channel") val channel: String = "MOBILE",
    @b_2("effectiveFrom") val effectiveFrom: String? = null,
    @b_2("createdBy") val createdBy: String? = null
)
