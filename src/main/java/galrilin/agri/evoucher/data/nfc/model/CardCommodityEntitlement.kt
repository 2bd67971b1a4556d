package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are nullable without defaults, so each must be passed, even as null.
 */
data class CardCommodityEntitlement (
    @b_2("U")
    val commodityEntitlementUuid: String?,
    @b_2("I")
    val commodityId: Int?,
    @b_2("Q")
    val quantity: Double?,
    @b_2("P")
    val unitPrice: Double?,
)
