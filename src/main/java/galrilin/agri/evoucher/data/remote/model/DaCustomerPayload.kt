package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only customer is required; entitlementDetails falls back to an empty list when omitted.
 */
data class DaCustomerPayload(
    @b_2("customer") val customer: Customer,
    @b_2("entitlementDetails") val entitlementDetails: List<DaEntitlementDetail> = emptyList(),
)
