/*
 * Holds one input balance record sent as JSON. Every field is nullable and marked @Expose, so a
 * Gson instance that excludes unexposed fields still writes each of them.
 */
package com.brivofen.evoucher.change.data.model.balance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputBalanceRequest (

    @Expose
    @SerializedName("uuid")
    val uuid: String?,


    @Expose
    @SerializedName("inputId")
    val inputId: Int?,

    @Expose
    @SerializedName("mpcId")
    val mpcId: Int?,

    @Expose
    @SerializedName("txnDate")
    val txnDate: Long?,

    @Expose
    @SerializedName("inputCredited")
    val inputCredited: Double?,
)
