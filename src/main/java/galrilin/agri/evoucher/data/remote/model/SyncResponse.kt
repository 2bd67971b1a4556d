/*
 * Gson maps JSON keys straight onto these property names, since there are no annotations.
 */
package galrilin.agri.evoucher.data.remote.model

data class SyncResponse(
    val status: Int,
    val uuidSynced: List<String>,
    val uuidFailed: List<String>,
    val errorDetail: List<String>
)
