/*
 * Carries credit terms under two-letter Gson keys: total, down payment, interest, rate and period,
 * and remaining principal. Only the remaining principal is a var, so it can change in place while
 * the rest stay fixed.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName

data class CardCreditBalance(
    @SerializedName("RA")
    var remainingPrincipalAmount: Double?,
    @SerializedName("TA")
    val totalLoanAmount: Double?,
    @SerializedName("DA")
    val downPaymentAmount: Double?,
    @SerializedName("IA")
    val interestAmount: Double?,
    @SerializedName("IR")
    val interestRate: Double?,
    @SerializedName("IT")
    val interestType: Short?,
    @SerializedName("TY")
    val type: Short?,
    @SerializedName("IP")
    val interestPeriod: Int?,
    @SerializedName("ID")
    val includeDownPayment: Short?,
)
