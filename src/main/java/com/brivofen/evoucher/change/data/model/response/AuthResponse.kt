/*
 * Gson model of a login reply: the officer's identity, organization, role and resource strings,
 * plus a token with its expiry and the server's current date. Each @SerializedName matches its
 * JSON key exactly, so renaming a property leaves the wire format unchanged.
 */
package com.brivofen.evoucher.change.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON shows up as null and callers must
 * check it.
 */
data class AuthResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("nfcKey")
    val nfcKey: String?,
    @SerializedName("officerId")
    val officerId: Int?,
    @SerializedName("orgType")
    val orgType: String?,
    @SerializedName("organizationId")
    val organizationId: Int?,
    @SerializedName("organizationName")
    val organizationName: String?,
    @SerializedName("resources")
    val resources: List<String>?,
    @SerializedName("roleId")
    val roleId: Int?,
    @SerializedName("roleName")
    val roleName: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("tokenExpiryTime")
    val tokenExpiryTime: Long?,
    @SerializedName("userId")
    val userId: Int?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("currentDate")
    val currentDate: Long?
)
