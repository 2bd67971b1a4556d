/*
 * Envelope for a sync batch reply: a success flag, an optional message, and a SyncBatchData
 * payload that may be null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class SyncBatchResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: SyncBatchData? = null
)
