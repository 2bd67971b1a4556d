package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so callers must handle any value being absent.
 * isActive and isLocked are Ints, not Booleans like firstLogin. nfcKey's key "nfc-key" differs
 * from its property name.
 */
data class UserProfileResponse(
    @b_2("id") val id: Int? = null,
    @b_2("officerId") val officerId: Int? = null,
    @b_2("username") val username: String? = null,
    @b_2("fullName") val fullName: String? = null,
    @b_2("givenName") val givenName: String? = null,
    @b_2("gender") val gender: String? = null,
    @b_2("email") val email: String? = null,
    @b_2("phoneNumber") val phoneNumber: String? = null,
    @b_2("identificationNumber") val identificationNumber: String? = null,
    @b_2("isActive") val isActive: Int? = null,
    @b_2("isLocked") val isLocked: Int? = null,
    @b_2("userType") val userType: Int? = null,
    @b_2("organizationId") val organizationId: Int? = null,
    @b_2("organizationName") val organizationName: String? = null,
    @b_2("keycloakId") val keycloakId: String? = null,
    @b_2("provisioningStatus") val provisioningStatus: String? = null,
    @b_2("roles") val roles: List<String>? = null,
    @b_2("firstLogin") val firstLogin: Boolean? = null,
    @b_2("nfc-key") val nfcKey: Map<String, String>? = null,
    @b_2("deviceId") val deviceId: String? = null,
    @b_2("createdAt") val createdAt: String? = null,
    @b_2("updatedAt") val updatedAt: String? = null,
    @b_2("operatingKebeles") val operatingKebeles: List<OperatingKebele>? = null,
    @b_2("cashier") val cashier: CashierInfo? = null
)
