/*
 * Carries one principal repayment to the server as JSON, linked to its parent repayment record
 * through loanRepaymentsUuid.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and loanRepaymentsUuid are non-null; with Gson's default settings, the other fields
 * are left out of the JSON when null.
 */
data class LoanPrincipalRepaymentRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("loanRepaymentsUuid") val loanRepaymentsUuid:String,
    @SerializedName("customerUuid") val customerUuid:String?,
    @SerializedName("organizationId") val organizationId:Int?,
    @SerializedName("loanTransactionUuid") val loanTransactionUuid:String?,
    @SerializedName("principalPercentage") val principalPercentage:Double?,
    @SerializedName("principalAmountRepaid") val principalAmountRepaid:Double?,
    @SerializedName("createdDate") val createdDate:Long?
)
