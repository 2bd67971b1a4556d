/*
 * One error entry from a sync batch, tied to a client command id, whose text may arrive under any
 * of three keys.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class SyncBatchError(
    @SerializedName("clientCommandId") val clientCommandId: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("reason") val reason: String? = null
) {
    /**
     * First non-null of message, error, reason; null message with error "x" gives "x", and all
     * null gives null.
     */
    val displayMessage: String?
        get() = message ?: error ?: reason
}
