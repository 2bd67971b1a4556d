package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and an absent value reads as null, never a default. Callers must check each field, including
 * items, where null stays distinct from an empty list and the three loan Boolean flags may each be
 * null.
 */
data class BankLoanRequestResponse(
    @b_2("loanTransactionId")
    val loanTransactionId: String? = null,
    @b_2("loanRequestReference")
    val loanRequestReference: String? = null,
    @b_2("qenaLoanId")
    val qenaLoanId: String? = null,
    @b_2("customerUuid")
    val customerUuid: String? = null,
    @b_2("customerFullName")
    val customerFullName: String? = null,
    @b_2("bankId")
    val bankId: Int? = null,
    @b_2("bankName")
    val bankName: String? = null,
    @b_2("bankCode")
    val bankCode: String? = null,
    @b_2("bankAccountNumber")
    val bankAccountNumber: String? = null,
    @b_2("creditBacker")
    val creditBacker: String? = null,
    @b_2("channel")
    val channel: String? = null,
    @b_2("loanRequested")
    val loanRequested: Double? = null,
    @b_2("creditScore")
    val creditScore: Int? = null,
    @b_2("loanApproved")
    val loanApproved: Boolean? = null,
    @b_2("callbackReceived")
    val callbackReceived: Boolean? = null,
    @b_2("loanDisbursed")
    val loanDisbursed: Boolean? = null,
    @b_2("loanRequestStatus")
    val loanRequestStatus: Boolean? = null,
    @b_2("loanStatus")
    val loanStatus: String? = null,
    @b_2("failureReason")
    val failureReason: String? = null,
    @b_2("requestSource")
    val requestSource: String? = null,
    @b_2("agent")
    val agent: String? = null,
    @b_2("organizationName")
    val organizationName: String? = null,
    @b_2("organizationCode")
    val organizationCode: Int? = null,
    @b_2("createdDate")
    val createdDate: Long? = null,
    @b_2("items")
    val items: List<BankLoanRequestItemResponse>? = null
)
