package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only uuid and loanRepaymentsUuid are non-null; every other field may be null, including both
 * amounts.
 */
data class LoanPrincipalRepaymentRequest(
    @b_2("uuid") val uuid: String,
    @b_2("loanRepaymentsUuid") val loanRepaymentsUuid:String,
    @b_2("customerUuid") val customerUuid:String?,
    @b_2("organizationId") val organizationId:Int?,
    @b_2("loanTransactionUuid") val loanTransactionUuid:String?,
    @b_2("principalPercentage") val principalPercentage:Double?,
    @b_2("principalAmountRepaid") val principalAmountRepaid:Double?,
    @b_2("createdDate") val createdDate:Long?
)
