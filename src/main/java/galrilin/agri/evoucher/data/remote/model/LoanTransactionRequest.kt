/*
 * Describes one loan transaction as a Gson body whose SerializedName keys equal the property
 * names; only uuid is non-null, so the other ten values may be null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Compared with LoanSummaryRequest, it adds totalDownPayment and paymentMode and has no balance,
 * duration or completion-date fields.
 */
data class LoanTransactionRequest (

    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("customerUuid")
    val customerUuid: String?,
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
    @SerializedName("totalDownPayment")
    val totalDownPayment: Double?,
    @SerializedName("totalCollectPayment")
    val totalCollectPayment: Double?,
    @SerializedName("loanTransactionDate")
    val loanTransactionDate: Long?,
    @SerializedName("paymentMode")
    val paymentMode: Short?,
)
