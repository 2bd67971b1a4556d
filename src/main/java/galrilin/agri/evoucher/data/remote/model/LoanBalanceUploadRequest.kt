/*
 * Holds one loan balance record as a request body that Gson turns into JSON, with each property
 * mapped to its JSON key by its SerializedName annotation. The field: use-site target puts each
 * annotation on the backing field, which is where Gson reads names when it reflects over the
 * object. If the annotation were left on the constructor parameter, Gson would not see it and
 * would silently take the Kotlin property names, so renaming a property would change the wire key.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and the three repayment-day counts are non-nullable, so they always appear in the
 * JSON. Any nullable property may be null, and a Gson instance with default settings leaves null
 * values out of the output rather than writing null. As a data class it also provides equals and
 * copy, so an adjusted record can be built with copy instead of by mutation.
 */
data class LoanBalanceUploadRequest(

    @field:SerializedName("uuid")              val uuid: String,
    @field:SerializedName("dateTaken")         val dateTaken: Long?,
    @field:SerializedName("customerUuid")      val customerUuid: String?,
    @field:SerializedName("loanTransactionUuid") val loanTransactionUuid: String?,
    @field:SerializedName("organizationId")    val organizationId: Int?,
    @field:SerializedName("loanProductId")     val loanProductId: Int?,

    @field:SerializedName("inputAmount")       val inputAmount: Double?,
    @field:SerializedName("downPaymentType")   val downPaymentType: Short?,
    @field:SerializedName("downPaymentPercentage") val downPaymentPercentage: Double?,
    @field:SerializedName("downPaymentAmount") val downPaymentAmount: Double?,
    @field:SerializedName("interestType")      val interestType: Short?,
    @field:SerializedName("interestPercentage") val interestPercentage: Double?,
    @field:SerializedName("interestAmount")    val interestAmount: Double?,
    @field:SerializedName("paidInterestAmount")  val paidInterestAmount: Double?,
    @field:SerializedName("interestAmountBalance") val interestAmountBalance: Double?,
    @field:SerializedName("originalPrincipalAmount") val originalPrincipalAmount: Double?,
    @field:SerializedName("paidPrincipalAmount") val paidPrincipalAmount: Double?,
    @field:SerializedName("principalAmountBalance") val principalAmountBalance: Double?,
    @field:SerializedName("originalTotalLoanAmount") val originalTotalLoanAmount: Double?,
    @field:SerializedName("paidTotalLoanAmount") val paidTotalLoanAmount: Double?,
    @field:SerializedName("totalLoanAmountBalance") val totalLoanAmountBalance: Double?,
    @field:SerializedName("serviceChargeAmount") val serviceChargeAmount: Double?,
    @field:SerializedName("serviceChargeReason") val serviceChargeReason: String?,
    @field:SerializedName("inputLoanServiceTotalAmount") val inputLoanServiceTotalAmount: Double?,
    @field:SerializedName("penaltyAmount")     val penaltyAmount: Double?,
    @field:SerializedName("inputLoanServicePenaltyTotalAmount") val inputLoanServicePenaltyTotalAmount: Double?,

    @field:SerializedName("totalLoanRepaymentDays") val totalLoanRepaymentDays: Int,
    @field:SerializedName("currentLoanRepaymentDay") val currentLoanRepaymentDay: Int,
    @field:SerializedName("remainingLoanRepaymentDays") val remainingLoanRepaymentDays: Int,
    @field:SerializedName("paidStatus")        val paidStatus: Short?,

    @field:SerializedName("updateDate")        val updateDate: Long?,
    @field:SerializedName("loanPeriod")        val loanPeriod: Int?,
)
