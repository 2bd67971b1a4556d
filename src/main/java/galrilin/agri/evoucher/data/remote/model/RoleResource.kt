package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class RoleResource(
    @b_2("id") val id: Int?,
    @b_2("createdDate") val createdDate: Long?,
    @b_2("dmlFlag") val dmlFlag: Int?,
    @b_2("resources") val resources: List<Resource>?,
    @b_2("roleId") val roleId: Int?,
    @b_2("roleName") val roleName: String?,
    @b_2("status") val status: Short?,
    @b_2("updatedDate") val updatedDate: Long?
)
