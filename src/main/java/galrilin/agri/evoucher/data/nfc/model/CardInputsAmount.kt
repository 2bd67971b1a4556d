package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only updatedDate has a default, so commodityId and quantity must always be passed, quantity
 * possibly as null.
 */
data class CardInputsAmount(
    @b_2("CI")
    val commodityId: Int,
    @b_2("Qu")
    val quantity: Double?,
    @b_2("UD")
    val updatedDate: Long?=null
)
