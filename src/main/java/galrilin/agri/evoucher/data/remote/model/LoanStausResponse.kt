package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * loanStatus defaults to null; entitlementUuid and type must always be supplied.
 */
data class LoanStausResponse(
    @b_2("entitlementUuid") val entitlementUuid: String,
    @b_2("loanStatus") val loanStatus: String? = null,
    @b_2("type") val type: String
)
