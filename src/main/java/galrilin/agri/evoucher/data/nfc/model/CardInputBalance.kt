/*
 * Holds one input's ending balance and update time under two-letter Gson keys; updatedDate
 * defaults to null.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardInputBalance(
    @SerializedName("EB")
    val endingBalance: Double?,
    @SerializedName("II")
    val inputId: Int?,
    @SerializedName("UD")
    var updatedDate: Long? = null,
)
