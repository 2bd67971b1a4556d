/*
 * Gson maps each commodity quantity to short keys; the update date defaults to null.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardInputsAmount(
    @SerializedName("CI")
    val commodityId: Int,
    @SerializedName("Qu")
    val quantity: Double?,
    @SerializedName("UD")
    val updatedDate: Long?=null
)
