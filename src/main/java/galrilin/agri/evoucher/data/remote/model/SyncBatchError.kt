package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class SyncBatchError(
    @b_2("clientCommandId") val clientCommandId: String? = null,
    @b_2("message") val message: String? = null,
    @b_2("error") val error: String? = null,
    @b_2("reason") val reason: String? = null
) {
    /**
     * Takes message, then error, then reason; null only when all three are.
     */
    val displayMessage: String?
        get() = message ?: error ?: reason
}
