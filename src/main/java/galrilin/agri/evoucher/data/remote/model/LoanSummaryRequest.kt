package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid is non-null; every other field may be null, so an instance can carry just an
 * identifier. Each SerializedName key matches its property name, so renaming a property leaves its key
 * unchanged.
 */
data class LoanSummaryRequest (
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("loanTransactionDate")
    val loanTransactionDate: Long?,
    @SerializedName("customerUuid")
    val customerUuid: String?,
    @SerializedName("loanTransactionUuid")
    val loanTransactionUuid: String?,
    @SerializedName("voucherSaleUuid")
    val voucherSaleUuid: String?,
    @SerializedName("cashierOfficerId")
    val cashierOfficerId: Int?,
    @SerializedName("organizationId")
    val organizationId: Int?,
    @SerializedName("loanProductId")
    val loanProductId: Int?,
    @SerializedName("totalLoanAmount")
    val totalLoanAmount: Double?,
    @SerializedName("totalCollectPayment")
    val totalCollectPayment: Double?,
    @SerializedName("totalLoanBalance")
    val totalLoanBalance: Double?,
    @SerializedName("totalLoanDuration")
    val totalLoanDuration: Int?,
    @SerializedName("expectedLoanCompletionDate")
    val expectedLoanCompletionDate: Long?,
    @SerializedName("actualLoanCompletionDate")
    val actualLoanCompletionDate: Long?,
    @SerializedName("completionDateVariance")
    val completionDateVariance: Int?,
    @SerializedName("paidStatus")
    val paidStatus: Short?,
    @SerializedName("createdDate")
    val createdDate: Long?,

    )
