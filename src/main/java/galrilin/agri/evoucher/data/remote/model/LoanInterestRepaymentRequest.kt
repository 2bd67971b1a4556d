/*
 * Holds one interest repayment record as a Gson body, with each property mapped by SerializedName
 * to a JSON key of the same name.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and loanRepaymentsUuid are non-null; every other field accepts null, and under Gson's
 * default settings null fields are left out of the JSON.
 */
data class LoanInterestRepaymentRequest(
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

    @SerializedName("interestPercentage")
    val interestPercentage: Double?,

    @SerializedName("interestAmountRepaid")
    val interestAmountRepaid: Double?,

    @SerializedName("createdDate")
    val createdDate: Long?
)
