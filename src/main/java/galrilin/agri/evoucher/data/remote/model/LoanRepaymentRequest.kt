/*
 * Request body for recording a loan repayment, serialized by Gson under the JSON keys named in
 * each @SerializedName.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only loanTransactionUuid may be null, so every request carries a payment date, customer,
 * organization, amount and both charge and penalty flags.
 */
data class LoanRepaymentRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("paymentDate") val paymentDate: Long,
    @SerializedName("customerUuid") val customerUuid: String,
    @SerializedName("organizationId") val organizationId: Int,
    @SerializedName("loanTransactionUuid") val loanTransactionUuid: String?,
    @SerializedName("repaymentAmount") val repaymentAmount: Double,
    @SerializedName("hasServiceCharge") val hasServiceCharge: Boolean,
    @SerializedName("hasServicePenalty") val hasServicePenalty: Boolean,
)
