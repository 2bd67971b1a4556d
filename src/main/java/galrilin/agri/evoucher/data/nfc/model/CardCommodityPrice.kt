package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only commodityId is required; unitPrice starts at 0.0 and updatedDate at null.
 */
data class CardCommodityPrice(
    @b_2("CI")
    val commodityId: Int,
    @b_2("UP")
    var unitPrice: Double? = 0.0,
    @b_2("UD")
    var updatedDate: Long? = null,
)
