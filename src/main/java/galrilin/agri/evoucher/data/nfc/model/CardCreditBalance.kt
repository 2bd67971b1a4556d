package galrilin.agri.evoucher.data.nfc.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every term is fixed at construction except remainingPrincipalAmount, which can be reassigned.
 */
data class CardCreditBalance(
    @b_2("RA")
    var remainingPrincipalAmount: Double?,
    @b_2("TA")
    val totalLoanAmount: Double?,
    @b_2("DA")
    val downPaymentAmount: Double?,
    @b_2("IA")
    val interestAmount: Double?,
    @b_2("IR")
    val interestRate: Double?,
    @b_2("IT")
    val interestType: Short?,
    @b_2("TY")
    val type: Short?,
    @b_2("IP")
    val interestPeriod: Int?,
    @b_2("ID")
    val includeDownPayment: Short?,
)
