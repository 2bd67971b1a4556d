/*
 * Describes a sale voucher as Gson reads and writes it, using short JSON keys and nullable fields
 * throughout. Generation date, status, payment option and entitlements are var, so they can change
 * after decoding.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardSaleVoucher(
    @SerializedName("CN")
    val customerFullName: String?,
    @SerializedName("GD")
    var generationDate: Long?,
    @SerializedName("ED")
    val expiryDate: Long?,
    @SerializedName("S")
    var status: Short?,
    @SerializedName("PO")
    var paymentOption: Short?,
    @SerializedName("CE")
    var commodityEntitlement: List<CardCommodityEntitlement>?,
    @SerializedName("PA")
      val isPreApproved: Boolean?=null,

    )
