package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must check each one, including id and repaymentAmount.
 */
data class LoanRepaymentResponse(
    @b_2("id") val id: Int?,
    @b_2("uuid") val uuid: String?,
    @b_2("paymentDate") val paymentDate: Long?,
    @b_2("customerUuid") val customerUuid: String?,
    @b_2("organizationId") val organizationId: Int?,
    @b_2("loanTransactionUuid") val loanTransactionUuid: String?,
    @b_2("repaymentAmount") val repaymentAmount: Double?,
    @b_2("hasServiceCharge") val hasServiceCharge: Boolean?,
    @b_2("hasServicePenalty") val hasServicePenalty: Boolean?
)
