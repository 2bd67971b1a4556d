/*
 * Gson model of one entitlement line: a commodity id with its quantity and amount.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Instances fill the entitlementDetails list of DaCustomerPayload.
 */
data class DaEntitlementDetail(
    @SerializedName("commodityId") val commodityId: Long,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("amount") val amount: Double,
)
