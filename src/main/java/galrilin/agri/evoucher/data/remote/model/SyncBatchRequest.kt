package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list is non-null, but nothing here stops it being empty.
 */
data class SyncBatchRequest(
    @b_2("commands") val commands: List<SyncCommand>
)
