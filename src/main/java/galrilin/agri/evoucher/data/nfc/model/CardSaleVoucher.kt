package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only isPreApproved has a default. Every other field must be passed, even as null.
 */
data class CardSaleVoucher(
    @b_2("CN")
    val customerFullName: String?,
    @b_2("GD")
    var generationDate: Long?,
    @b_2("ED")
    val expiryDate: Long?,
    @b_2("S")
    var status: Short?,
    @b_2("PO")
    var paymentOption: Short?,
    @b_2("CE")
    var commodityEntitlement: List<CardCommodityEntitlement>?,
    @b_2("PA")
      val isPreApproved: Boolean?=null,

    )
