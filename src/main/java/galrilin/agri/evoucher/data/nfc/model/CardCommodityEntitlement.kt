/*
 * Holds one commodity entitlement for Gson, each field under a one-letter JSON key; all fields are
 * nullable.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardCommodityEntitlement (
    @SerializedName("U")
    val commodityEntitlementUuid: String?,
    @SerializedName("I")
    val commodityId: Int?,
    @SerializedName("Q")
    val quantity: Double?,
    @SerializedName("P")
    val unitPrice: Double?,
)
