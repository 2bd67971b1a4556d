package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, and roles can be null as well as empty, so callers must handle both.
 */
data class Officer(
    @b_2("id") val id: Int?,
    @b_2("systemUserId") val systemUserId: Int?,
    @b_2("organizationId") val organizationId: Int?,
    @b_2("status") val status: Short?,
    @b_2("officerType") val officerType: Int?,
    @b_2("username") val username: String?,
    @b_2("fullName") val fullName: String?,
    @b_2("email") val email: String?,
    @b_2("phoneNumber") val phoneNumber: String?,
    @b_2("organizationName") val organizationName: String?,
    @b_2("roles") val roles: List<String>?
)
