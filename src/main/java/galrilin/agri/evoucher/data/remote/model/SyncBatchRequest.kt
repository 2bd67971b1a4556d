package galrilin.agri.evoucher.data.remote.model

import m4.b_2

/**
 * The list is non-null, but nothing here stops it being empty.
 */
data class SyncBatchRequest(
    @b_2("commands") val commands: List<SyncCommand>
)
