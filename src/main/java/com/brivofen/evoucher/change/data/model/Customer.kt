/*
 * Holds one customer record as Gson maps it from JSON, with each property bound to the key named
 * in its SerializedName annotation.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null; enrollmentDate reads
 * the all-lowercase key enrollmentdate.
 */
data class Customer(
    @SerializedName("dateOfBirth")
    val dateOfBirth: Long?,

    @SerializedName("enrollmentdate")
    val enrollmentDate: Long?,

    @SerializedName("fullName")
    val fullName: String?,

    @SerializedName("gender")
    val gender: String?,

    @SerializedName("gote")
    val gote: String?,

    @SerializedName("kebele")
    val kebele: String?,

    @SerializedName("kebeleId")
    val kebeleId: String?,

    @SerializedName("languageCode")
    val languageCode: String?,

    @SerializedName("organizationId")
    val organizationId: Int?,

    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @SerializedName("status")
    val status: Short?,

    @SerializedName("uuid")
    val uuid: String?
)
