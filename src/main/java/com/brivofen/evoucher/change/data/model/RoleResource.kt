/*
 * Gson-mapped record tying a role, by id and name, to its resource list, with status, dmlFlag and
 * Long-valued created and updated dates.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class RoleResource(
    @SerializedName("createdDate") val createdDate: Long?,
    @SerializedName("dmlFlag") val dmlFlag: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("resources") val resources: List<Resource>?,
    @SerializedName("roleId") val roleId: Int?,
    @SerializedName("roleName") val roleName: String?,
    @SerializedName("status") val status: Short?,
    @SerializedName("updatedDate") val updatedDate: Long?
)
