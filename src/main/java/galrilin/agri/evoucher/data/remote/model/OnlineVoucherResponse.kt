/*
 * Result of an online voucher request: a success flag plus optional voucher code, UUID, loan
 * request reference or failure reason, each with a default.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class OnlineVoucherResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("voucherUuid") val voucherUuid: String? = null,
    @SerializedName("voucherCode") val voucherCode: String? = null,
    @SerializedName("loanRequestReference") val loanRequestReference: String? = null,
    @SerializedName("failureReason") val failureReason: String? = null
)
