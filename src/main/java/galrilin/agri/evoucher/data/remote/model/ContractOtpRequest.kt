package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, so a request needs a customer UUID and an OTP.
 */
data class ContractOtpRequest(
    @b_2("customerUuid") val customerUuid: String,
    @b_2("otp") val otp: String
)
