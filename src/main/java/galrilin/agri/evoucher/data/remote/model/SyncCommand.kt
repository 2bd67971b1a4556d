package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The payload is held as a single String, and nothing here checks it against operationType.
 */
data class SyncCommand(
    @b_2("clientCommandId") val clientCommandId: String,
    @b_2("operationType") val operationType: String,
    @b_2("payload") val payload: String
)
