/*
 * Holds one loan transaction as the remote API returns it, with Gson mapping each JSON key named
 * in @SerializedName onto the matching property.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key or a JSON null arrives as null and callers must
 * check each one before use; amounts are Double and txnStatus is a Short.
 */
data class LoanTransactionResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("voucherId") val voucherId: Int?,
    @SerializedName("customerId") val customerId: Int?,
    @SerializedName("voucherSaleUuid") val voucherSaleUuid: String? = null,
    @SerializedName("customerUuid") val customerUuid: String? = null,
    @SerializedName("loanProductId") val loanProductId: Int?,
    @SerializedName("totalVoucherPrice") val totalVoucherPrice: Double?,
    @SerializedName("totalLoanAmount") val totalLoanAmount: Double?,
    @SerializedName("collectedAmount") val collectedAmount: Double?,
    @SerializedName("loanDownPaymentAmount") val loanDownPaymentAmount: Double?,
    @SerializedName("loanTransactionDate") val loanTransactionDate: String?,
    @SerializedName("paymentMode") val paymentMode: String?,
    @SerializedName("txnStatus") val txnStatus: Short?,
    @SerializedName("officerId") val officerId: Int?
)
