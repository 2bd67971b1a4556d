package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A missing success field reads as false, and each missing string reads as null.
 */
data class OnlineVoucherResponse(
    @b_2("success") val success: Boolean = false,
    @b_2("voucherUuid") val voucherUuid: String? = null,
    @b_2("voucherCode") val voucherCode: String? = null,
    @b_2("loanRequestReference") val loanRequestReference: String? = null,
    @b_2("failureReason") val failureReason: String? = null
)
