/*
 * Holds a user profile mapped to and from JSON by Gson, with each key bound explicitly through
 * @SerializedName. Every property is nullable, so a key absent from the JSON leaves null instead
 * of failing. isActive, isLocked and userType are integers while firstLogin is a Boolean. nfcKey
 * binds the hyphenated key nfc-key, which is not a valid Kotlin name, to a string map.
 * operatingKebeles and cashier nest further Gson-mapped types.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can use so that keys missing from the JSON keep null.
 */
data class UserProfileResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("officerId") val officerId: Int? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("givenName") val givenName: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("identificationNumber") val identificationNumber: String? = null,
    @SerializedName("isActive") val isActive: Int? = null,
    @SerializedName("isLocked") val isLocked: Int? = null,
    @SerializedName("userType") val userType: Int? = null,
    @SerializedName("organizationId") val organizationId: Int? = null,
    @SerializedName("organizationName") val organizationName: String? = null,
    @SerializedName("keycloakId") val keycloakId: String? = null,
    @SerializedName("provisioningStatus") val provisioningStatus: String? = null,
    @SerializedName("roles") val roles: List<String>? = null,
    @SerializedName("firstLogin") val firstLogin: Boolean? = null,
    @SerializedName("nfc-key") val nfcKey: Map<String, String>? = null,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("operatingKebeles") val operatingKebeles: List<OperatingKebele>? = null,
    @SerializedName("cashier") val cashier: CashierInfo? = null
)
