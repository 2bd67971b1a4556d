/*
 * Carries an officer's account, organization and role data as a JSON record that Gson maps, with
 * each property bound to the JSON key of the same name.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a payload without some keys can still be read. roleList is filled
 * from a JSON array of nested Role objects. The date fields stay raw Long numbers, and this class
 * does no conversion on them.
 */
data class Officer(
    @SerializedName("cashDifferenceAccountId")
    val cashDifferenceAccountId: Int?,
    @SerializedName("cashOnHandAccountId")
    val cashOnHandAccountId: Int?,
    @SerializedName("createdBy")
    val createdBy: String?,
    @SerializedName("createdDate")
    val createdDate: Long?,
    @SerializedName("dmlFlag")
    val dmlFlag: Short?,
    @SerializedName("encryptedPassword")
    val encryptedPassword: String?,
    @SerializedName("fatherName")
    val fatherName: String?,
    @SerializedName("grandFatherName")
    val grandFatherName: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("organizationCreditLogic")
    val organizationCreditLogic: Short?,
    @SerializedName("organizationId")
    val organizationId: Int?,
    @SerializedName("organizationName")
    val organizationName: String?,
    @SerializedName("organizationType")
    val organizationType: String?,
    @SerializedName("roleList")
    val roleList: List<Role>?,
    @SerializedName("status")
    val status: Short?,
    @SerializedName("updatedDate")
    val updatedDate: Long?,
    @SerializedName("username")
    val username: String?
)
