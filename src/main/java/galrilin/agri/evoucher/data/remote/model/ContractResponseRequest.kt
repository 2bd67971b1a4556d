/*
 * Request body for a customer's contract response, where accepted defaults to true when not
 * passed.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class ContractResponseRequest(
    @SerializedName("customerUuid") val customerUuid: String,
    @SerializedName("accepted") val accepted: Boolean = true
)
