/*
 * Holds the loan status reported for one entitlement, read from JSON by Gson.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can bypass this constructor, so entitlementUuid and type may still arrive null.
 */
data class LoanStausResponse(
    @SerializedName("entitlementUuid") val entitlementUuid: String,
    @SerializedName("loanStatus") val loanStatus: String? = null,
    @SerializedName("type") val type: String
)
