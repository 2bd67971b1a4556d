/*
 * Server reply to a repayment request, with the same fields as LoanRepaymentRequest plus a numeric
 * id.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills fields reflectively and leaves absent JSON keys as
 * null, so callers must check each one.
 */
data class LoanRepaymentResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("paymentDate") val paymentDate: Long?,
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("loanTransactionUuid") val loanTransactionUuid: String?,
    @SerializedName("repaymentAmount") val repaymentAmount: Double?,
    @SerializedName("hasServiceCharge") val hasServiceCharge: Boolean?,
    @SerializedName("hasServicePenalty") val hasServicePenalty: Boolean?
)
