/*
 * Describes one queued operation for Gson JSON, where payload is carried as a string rather than a
 * nested object.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class SyncCommand(
    @SerializedName("clientCommandId") val clientCommandId: String,
    @SerializedName("operationType") val operationType: String,
    @SerializedName("payload") val payload: String
)
