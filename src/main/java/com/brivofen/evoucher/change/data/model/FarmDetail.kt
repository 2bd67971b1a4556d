/*
 * Describes one farm plot exchanged as JSON through Gson, linked to a customer and an entitlement
 * by their uuid strings.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * When Kotlin code leaves out uuid, each instance gets a fresh random UUID, so separately built
 * copies normally differ in equality.
 */
data class FarmDetail(
    @SerializedName("cropType")
    val cropType: String?,
    @SerializedName("customerUuid")
    val customerUuid: String?,
    @SerializedName("entitlementUuid")
    val entitlementUuid: String?,
    @SerializedName("gridNo")
    val gridNo: Int? = 0,
    @SerializedName("landSize")
    val landSize: Double?,
    @SerializedName("latitude")
    val latitude: Int? = 0,
    @SerializedName("longitude")
    val longitude: Int? = 0,
    @SerializedName("uuid")
    val uuid: String = UUID.randomUUID().toString(),
)
