/*
 * Holds one penalty charge tied to a loan repayment as a Gson body, with each property mapped by
 * SerializedName to a matching JSON key.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and loanRepaymentsUuid are non-null; penaltyType is a Short, so it maps to a JSON
 * number limited to -32768..32767.
 */
data class LoanPenaltyChargeRequest(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("loanRepaymentsUuid")
    val loanRepaymentsUuid: String,

    @SerializedName("customerUuid")
    val customerUuid: String?,

    @SerializedName("organizationId")
    val organizationId: Int?,

    @SerializedName("loanTransactionUuid")
    val loanTransactionUuid: String?,

    @SerializedName("penaltyType")
    val penaltyType: Short?,

    @SerializedName("penaltyPercentage")
    val penaltyPercentage: Double?,

    @SerializedName("penaltyAmountRepaid")
    val penaltyAmountRepaid: Double?,

    @SerializedName("createdDate")
    val createdDate: Long?
)
