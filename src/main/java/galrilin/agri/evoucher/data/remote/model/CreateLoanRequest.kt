/*
 * Holds a loan request for Gson serialization: customer, bank, reference, account, total amount
 * and item list, with psychometric data left null unless supplied.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateLoanRequest(
    @SerializedName("customerUuid") val customerUuid: String,
    @SerializedName("bankId") val bankId: Int,
    @SerializedName("loanRequestReference") val loanRequestReference: String,
    @SerializedName("bankAccountNumber") val bankAccountNumber: String,
    @SerializedName("totalLoanAmount") val totalLoanAmount: Double,
    @SerializedName("items") val items: List<LoanItem>,
    @SerializedName("psychometric") val psychometric: PsychometricSubmission? = null
)
