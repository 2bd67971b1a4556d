package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * accepted defaults to true, so only an explicit false sends false.
 */
data class ContractResponseRequest(
    @b_2("customerUuid") val customerUuid: String,
    @b_2("accepted") val accepted: Boolean = true
)
