package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only uuid is non-null here too. Unlike LoanSummaryRequest, this adds totalDownPayment and
 * paymentMode and has no balance or completion fields.
 */
data class LoanTransactionRequest (

    @b_2("uuid")
    val uuid: String,
    @b_2("customerUuid")
    val customerUuid: String?,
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
    @b_2("totalDownPayment")
    val totalDownPayment: Double?,
    @b_2("totalCollectPayment")
    val totalCollectPayment: Double?,
    @b_2("loanTransactionDate")
    val loanTransactionDate: Long?,
    @b_2("paymentMode")
    val paymentMode: Short?,
)
