/*
 * Holds one bank loan request record as Gson reads it from a remote JSON response, with
 * identifiers, the bank and customer, the requested amount, approval and disbursement flags, the
 * status and any failure reason, and a nested list of items. Gson fills the nested list with
 * BankLoanRequestItemResponse objects.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor, and a key missing from the JSON or sent as null leaves its property null. Each
 * SerializedName repeats the property's own name, so the JSON key stays fixed even if the property
 * is renamed.
 */
data class BankLoanRequestResponse(
    @SerializedName("loanTransactionId")
    val loanTransactionId: String? = null,
    @SerializedName("loanRequestReference")
    val loanRequestReference: String? = null,
    @SerializedName("qenaLoanId")
    val qenaLoanId: String? = null,
    @SerializedName("customerUuid")
    val customerUuid: String? = null,
    @SerializedName("customerFullName")
    val customerFullName: String? = null,
    @SerializedName("bankId")
    val bankId: Int? = null,
    @SerializedName("bankName")
    val bankName: String? = null,
    @SerializedName("bankCode")
    val bankCode: String? = null,
    @SerializedName("bankAccountNumber")
    val bankAccountNumber: String? = null,
    @SerializedName("creditBacker")
    val creditBacker: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("loanRequested")
    val loanRequested: Double? = null,
    @SerializedName("creditScore")
    val creditScore: Int? = null,
    @SerializedName("loanApproved")
    val loanApproved: Boolean? = null,
    @SerializedName("callbackReceived")
    val callbackReceived: Boolean? = null,
    @SerializedName("loanDisbursed")
    val loanDisbursed: Boolean? = null,
    @SerializedName("loanRequestStatus")
    val loanRequestStatus: Boolean? = null,
    @SerializedName("loanStatus")
    val loanStatus: String? = null,
    @SerializedName("failureReason")
    val failureReason: String? = null,
    @SerializedName("requestSource")
    val requestSource: String? = null,
    @SerializedName("agent")
    val agent: String? = null,
    @SerializedName("organizationName")
    val organizationName: String? = null,
    @SerializedName("organizationCode")
    val organizationCode: Int? = null,
    @SerializedName("createdDate")
    val createdDate: Long? = null,
    @SerializedName("items")
    val items: List<BankLoanRequestItemResponse>? = null
)
