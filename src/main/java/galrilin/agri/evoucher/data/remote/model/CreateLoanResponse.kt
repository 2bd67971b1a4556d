/*
 * Holds the Gson-mapped result of a loan request, keyed by its reference; success defaults to true
 * and every other optional field to null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateLoanResponse(
    @SerializedName("success") val success: Boolean = true,
    @SerializedName("loanRequestReference") val loanRequestReference: String,
    @SerializedName("loanStatus") val loanStatus: String? = null,
    @SerializedName("qenaLoanId") val qenaLoanId: String? = null,
    @SerializedName("contractHtml") val contractHtml: String? = null,
    @SerializedName("failureReason") val failureReason: String? = null
)
