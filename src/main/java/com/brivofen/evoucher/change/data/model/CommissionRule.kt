/*
 * Holds a commission rule as Gson maps it from JSON, with each key bound by @SerializedName to the
 * property of the same name.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent value is null. Only sync has a default, which is 0 when
 * the rule is built in Kotlin without it.
 */
data class CommissionRule(
        @SerializedName("uuid")
        val uuid: String?,
        @SerializedName("amount")
        val amount: Double?,
        @SerializedName("commissionUnit")
        val commissionUnit: Int?,
        @SerializedName("createdDate")
        val createdDate: Long?,
        @SerializedName("dateFrom")
        val dateFrom: Long?,
        @SerializedName("dateTo")
        val dateTo: Long?,
        @SerializedName("dmlFlag")
        val dmlFlag: Int?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("organizationId")
        val organizationId: Int?,
        @SerializedName("status")
        val status: Short?,
        @SerializedName("type")
        val type: Short?,
        @SerializedName("updatedDate")
        val updatedDate: Long?,
        @SerializedName("sync")
        val sync: Int = 0
)
