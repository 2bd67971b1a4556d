package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only uuid and the three repayment-day counts are non-nullable, so they must be set for every
 * request; all other fields may be null. Each annotation string repeats its property name, so
 * renaming a property leaves the string as it was and the two then differ unless both are edited.
 * Data-class equality compares every field, including the Double amounts, exactly.
 */
data class LoanBalanceUploadRequest(

    @field:b_2("uuid")              val uuid: String,
    @field:b_2("dateTaken")         val dateTaken: Long?,
    @field:b_2("customerUuid")      val customerUuid: String?,
    @field:b_2("loanTransactionUuid") val loanTransactionUuid: String?,
    @field:b_2("organizationId")    val organizationId: Int?,
    @field:b_2("loanProductId")     val loanProductId: Int?,

    @field:b_2("inputAmount")       val inputAmount: Double?,
    @field:b_2("downPaymentType")   val downPaymentType: Short?,
    @field:b_2("downPaymentPercentage") val downPaymentPercentage: Double?,
    @field:b_2("downPaymentAmount") val downPaymentAmount: Double?,
    @field:b_2("interestType")      val interestType: Short?,
    @field:b_2("interestPercentage") val interestPercentage: Double?,
    @field:b_2("interestAmount")    val interestAmount: Double?,
    @field:b_2("paidInterestAmount")  val paidInterestAmount: Double?,
    @field:b_2("interestAmountBalance") val interestAmountBalance: Double?,
    @field:b_2("originalPrincipalAmount") val originalPrincipalAmount: Double?,
    @field:b_2("paidPrincipalAmount") val paidPrincipalAmount: Double?,
    @field:b_2("principalAmountBalance") val principalAmountBalance: Double?,
    @field:b_2("originalTotalLoanAmount") val originalTotalLoanAmount: Double?,
    @field:b_2("paidTotalLoanAmount") val paidTotalLoanAmount: Double?,
    @field:b_2("totalLoanAmountBalance") val totalLoanAmountBalance: Double?,
    @field:b_2("serviceChargeAmount") val serviceChargeAmount: Double?,
    @field:b_2("serviceChargeReason") val serviceChargeReason: String?,
    @field:b_2("inputLoanServiceTotalAmount") val inputLoanServiceTotalAmount: Double?,
    @field:b_2("penaltyAmount")     val penaltyAmount: Double?,
    @field:b_2("inputLoanServicePenaltyTotalAmount") val inputLoanServicePenaltyTotalAmount: Double?,

    @field:b_2("totalLoanRepaymentDays") val totalLoanRepaymentDays: Int,
    @field:b_2("currentLoanRepaymentDay") val currentLoanRepaymentDay: Int,
    @field:b_2("remainingLoanRepaymentDays") val remainingLoanRepaymentDays: Int,
    @field:b_2("paidStatus")        val paidStatus: Short?,

    @field:b_2("updateDate")        val updateDate: Long?,
    @field:b_2("loanPeriod")        val loanPeriod: Int?,
)
