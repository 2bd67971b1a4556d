/*
 * Request body that pairs a customer's UUID with an OTP, both required and non-null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class ContractOtpRequest(
    @SerializedName("customerUuid") val customerUuid: String,
    @SerializedName("otp") val otp: String
)
