/*
 * Gson-mapped role record that pairs a role id and name with its list of Resource entries, plus
 * timestamps, a status and a dmlFlag.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent JSON keys surface as null and each read needs a null
 * check.
 */
data class RoleResource(
    @SerializedName("id") val id: Int?,
    @SerializedName("createdDate") val createdDate: Long?,
    @SerializedName("dmlFlag") val dmlFlag: Int?,
    @SerializedName("resources") val resources: List<Resource>?,
    @SerializedName("roleId") val roleId: Int?,
    @SerializedName("roleName") val roleName: String?,
    @SerializedName("status") val status: Short?,
    @SerializedName("updatedDate") val updatedDate: Long?
)
