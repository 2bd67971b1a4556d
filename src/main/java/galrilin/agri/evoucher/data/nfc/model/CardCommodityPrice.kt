/*
 * Records a commodity's unit price and update time under two-letter Gson keys; only commodityId is
 * non-null.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardCommodityPrice(
    @SerializedName("CI")
    val commodityId: Int,
    @SerializedName("UP")
    var unitPrice: Double? = 0.0,
    @SerializedName("UD")
    var updatedDate: Long? = null,
)
