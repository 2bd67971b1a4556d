/*
 * Wraps a list of SyncCommand entries as one sync batch body.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class SyncBatchRequest(
    @SerializedName("commands") val commands: List<SyncCommand>
)
