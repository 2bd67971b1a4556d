/*
 * Gson-mapped key/value setting record that carries organization, scope, status and
 * created/updated timestamps.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * All eleven fields are nullable, so absent JSON keys become nulls. status is a Short while the
 * other numeric flags are Int.
 */
data class Property (

    @SerializedName("id")
    val id: Int?,

    @SerializedName("key")
    val key: String?,

    @SerializedName("value")
    val value: String?,

    @SerializedName("local")
    val local: String?,

    @SerializedName("scope")
    val scope: String?,

    @SerializedName("isConfigurable")
    val isConfigurable: Int?,

    @SerializedName("organizationId")
    val organizationId: Int?,

    @SerializedName("status")
    val status: Short?,

    @SerializedName("createdDate")
    val createdDate: Long?,

    @SerializedName("updatedDate")
    val updatedDate: Long?,

    @SerializedName("dmlFlag")
    val dmlFlag: Int?
)
