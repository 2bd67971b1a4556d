package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable. Only voucherSaleUuid and customerUuid default to null, so all the
 * others must be passed explicitly, even when null.
 */
data class LoanTransactionResponse(
    @b_2("id") val id: Int?,
    @b_2("uuid") val uuid: String?,
    @b_2("voucherId") val voucherId: Int?,
    @b_2("customerId") val customerId: Int?,
    @b_2("voucherSaleUuid") val voucherSaleUuid: String? = null,
    @b_2("customerUuid") val customerUuid: String? = null,
    @b_2("loanProductId") val loanProductId: Int?,
    @b_2("totalVoucherPrice") val totalVoucherPrice: Double?,
    @b_2("totalLoanAmount") val totalLoanAmount: Double?,
    @b_2("collectedAmount") val collectedAmount: Double?,
    @b_2("loanDownPaymentAmount") val loanDownPaymentAmount: Double?,
    @b_2("loanTransactionDate") val loanTransactionDate: String?,
    @b_2("paymentMode") val paymentMode: String?,
    @b_2("txnStatus") val txnStatus: Short?,
    @b_2("officerId") val officerId: Int?
)
