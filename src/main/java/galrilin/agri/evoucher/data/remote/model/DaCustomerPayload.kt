/*
 * Gson body pairing one Customer with the entitlement details listed for it.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * entitlementDetails defaults to an empty list when built in Kotlin without it.
 */
data class DaCustomerPayload(
    @SerializedName("customer") val customer: Customer,
    @SerializedName("entitlementDetails") val entitlementDetails: List<DaEntitlementDetail> = emptyList(),
)
