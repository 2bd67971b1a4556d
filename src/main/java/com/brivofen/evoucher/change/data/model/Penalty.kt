/*
 * Holds an organization's penalty settings as a JSON record that Gson maps: one Double rate for
 * each overdue band named in the keys, plus a penalty interest rate.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a key the JSON lacks leaves its field null.
 */
data class Penalty(
    @SerializedName("day3090Rate")
    val day3090Rate: Double?,
    @SerializedName("day30Rate")
    val day30Rate: Double?,
    @SerializedName("day90Rate")
    val day90Rate: Double?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("status")
    val status: Short?,
    @SerializedName("organizationId")
    val organizationId: Int?,
    @SerializedName("penaltyInterestRate")
    val penaltyInterestRate: Double?
)
