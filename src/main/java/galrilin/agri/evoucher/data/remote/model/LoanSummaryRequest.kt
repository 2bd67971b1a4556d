package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only uuid is non-null; every other field may be null, so an instance can carry just an
 * identifier. Each b_2 key matches its property name, so renaming a property leaves its key
 * unchanged.
 */
data class LoanSummaryRequest (
    @b_2("uuid")
    val uuid: String,
    @b_2("loanTransactionDate")
    val loanTransactionDate: Long?,
    @b_2("customerUuid")
    val customerUuid: String?,
    @b_2("loanTransactionUuid")
    val loanTransactionUuid: String?,
    @b_2("voucherSaleUuid")
    val voucherSaleUuid: String?,
    @b_2("cashierOfficerId")
    val cashierOfficerId: Int?,
    @b_2("organizationId")
    val organizationId: Int?,
    @b_2("loanProductId")
    val loanProductId: Int?,
    @b_2("totalLoanAmount")
    val totalLoanAmount: Double?,
    @b_2("totalCollectPayment")
    val totalCollectPayment: Double?,
    @b_2("totalLoanBalance")
    val totalLoanBalance: Double?,
    @b_2("totalLoanDuration")
    val totalLoanDuration: Int?,
    @b_2("expectedLoanCompletionDate")
    val expectedLoanCompletionDate: Long?,
    @b_2("actualLoanCompletionDate")
    val actualLoanCompletionDate: Long?,
    @b_2("completionDateVariance")
    val completionDateVariance: Int?,
    @b_2("paidStatus")
    val paidStatus: Short?,
    @b_2("createdDate")
    val createdDate: Long?,

    )
