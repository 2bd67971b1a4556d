/*
 * Holds a customer's bank pre-approval; Gson reads bankId, bankName and accountNumber from
 * camelCase or snake_case keys but always writes camelCase.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class CustomerPreApproval(
    @SerializedName(value = "bankId", alternate = ["bank_id"]) val bankId: Int,
    @SerializedName(value = "bankName", alternate = ["bank_name"]) val bankName: String? = null,
    @SerializedName(value = "accountNumber", alternate = ["account_number"]) val accountNumber: String? = null,
    @SerializedName("amount") val amount: Double? = null
)
