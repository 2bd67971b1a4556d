/*
 * Holds one loan's balance record as Gson reads it from JSON, with each @SerializedName key naming
 * the JSON field that fills the property beside it. The class computes nothing: original, paid and
 * balance amounts for interest, principal and the total loan arrive as separate values. Each paid
 * amount and its balance are kept exactly as the server sends them, and no check is made that they
 * agree.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for each amount, count and code before
 * using it. Only id, uuid, dateTaken and updateDate have null defaults, so Kotlin code that builds
 * this directly must pass every other argument. downPaymentType, interestType and paidStatus are
 * plain Short codes, and nothing here defines their values.
 */
data class LoanBalanceResponse(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("dateTaken")
    val dateTaken: Long? = null,

    @SerializedName("customerUuid")
    val customerUuid: String?,

    @SerializedName("loanTransactionUuid")
    val loanTransactionUuid: String?,

    @SerializedName("organizationId")
    val organizationId: Int?,

    @SerializedName("loanProductId")
    val loanProductId: Int?,

    @SerializedName("inputAmount")
    val inputAmount: Double?,

    @SerializedName("downPaymentType")
    val downPaymentType: Short?,

    @SerializedName("downPaymentPercentage")
    val downPaymentPercentage: Double?,

    @SerializedName("downPaymentAmount")
    val downPaymentAmount: Double?,

    @SerializedName("interestType")
    val interestType: Short?,

    @SerializedName("interestPercentage")
    val interestPercentage: Double?,

    @SerializedName("interestAmount")
    val interestAmount: Double?,

    @SerializedName("paidInterestAmount")
    val paidInterestAmount: Double?,

    @SerializedName("interestAmountBalance")
    val interestAmountBalance: Double?,

    @SerializedName("originalPrincipalAmount")
    val originalPrincipalAmount: Double?,

    @SerializedName("paidPrincipalAmount")
    val paidPrincipalAmount: Double?,

    @SerializedName("principalAmountBalance")
    val principalAmountBalance: Double?,

    @SerializedName("originalTotalLoanAmount")
    val originalTotalLoanAmount: Double?,

    @SerializedName("paidTotalLoanAmount")
    val paidTotalLoanAmount: Double?,

    @SerializedName("totalLoanAmountBalance")
    val totalLoanAmountBalance: Double?,

    @SerializedName("serviceChargeAmount")
    val serviceChargeAmount: Double?,

    @SerializedName("serviceChargeReason")
    val serviceChargeReason: String?,

    @SerializedName("inputLoanServiceTotalAmount")
    val inputLoanServiceTotalAmount: Double?,

    @SerializedName("penaltyAmount")
    val penaltyAmount: Double?,

    @SerializedName("inputLoanServicePenaltyTotalAmount")
    val inputLoanServicePenaltyTotalAmount: Double?,

    @SerializedName("totalLoanRepaymentDays")
    val totalLoanRepaymentDays: Int?,

    @SerializedName("currentLoanRepaymentDay")
    val currentLoanRepaymentDay: Int?,

    @SerializedName("remainingLoanRepaymentDays")
    val remainingLoanRepaymentDays: Int?,

    @SerializedName("paidStatus")
    val paidStatus: Short?,

    @SerializedName("updateDate")
    val updateDate: Long? = null,

    @SerializedName("loanPeriod") val loanPeriod: Int?
)
