/*
 * Holds one input's ending balance and update time under Gson keys. As a plain class, it compares
 * by identity.
 */
package com.brivofen.evoucher.change.data.nfc.model

import com.google.gson.annotations.SerializedName

class CardInputBalance (
    @SerializedName("EB")
    val endingBalance: Double?,

    @SerializedName("II")
    val inputId: Int?,

    @SerializedName("UD")
    var updatedDate: Long? = null
)
