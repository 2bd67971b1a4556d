/*
 * Describes an officer account fetched from the remote API, with Gson mapping JSON keys onto
 * nullable properties, including the officer's organization and role names.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * roles can be null as well as empty, so code that reads it has to handle both cases.
 */
data class Officer(
    @SerializedName("id") val id: Int?,
    @SerializedName("systemUserId") val systemUserId: Int?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("status") val status: Short?,
    @SerializedName("officerType") val officerType: Int?,
    @SerializedName("username") val username: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("organizationName") val organizationName: String?,
    @SerializedName("roles") val roles: List<String>?
)
