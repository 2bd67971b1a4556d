/*
 * Holds one interest-rate record read from JSON by Gson, with each property bound to the JSON key
 * named in its SerializedName annotation. Every property is nullable, so a key missing from the
 * payload leaves that property null.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all twelve constructor properties, so two
 * records count as equal only when every field matches.
 */
data class InterestRate (
        @SerializedName("id") val id: Int?,
        @SerializedName("createdDate") val createdDate: Long?,
        @SerializedName("loanProductId") val loanProductId : Int?,
        @SerializedName("loanProductName") val loanProductName: String?,
        @SerializedName("interestType") val interestType : Short?,
        @SerializedName("valueType") val valueType: Short?,
        @SerializedName("interestAmount") val interestAmount: Double?,
        @SerializedName("organizationId") val organizationId: Int?,
        @SerializedName("includesDownPayment") val includesDownPayment: Boolean?,
        @SerializedName("loanDurationInMonths") val loanDurationInMonths: Int?,
        @SerializedName("startDate") val startDate: Long?,
        @SerializedName("endDate") val endDate: Long?
)
