package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * endingBalance and inputId must be passed; updatedDate may be omitted and stays null.
 */
data class CardInputBalance(
    @b_2("EB")
    val endingBalance: Double?,
    @b_2("II")
    val inputId: Int?,
    @b_2("UD")
    var updatedDate: Long? = null,
)
