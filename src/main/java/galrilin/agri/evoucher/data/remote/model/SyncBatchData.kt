/*
 * Result of a sync batch that sorts client command ids into successful, already-processed and
 * failed lists, alongside the per-command errors.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class SyncBatchData(
    @SerializedName("successfulCommandIds") val successfulCommandIds: List<String> = emptyList(),
    @SerializedName("alreadyProcessedCommandIds") val alreadyProcessedCommandIds: List<String> = emptyList(),
    @SerializedName("failedCommandIds") val failedCommandIds: List<String> = emptyList(),
    @SerializedName("errors") val errors: List<SyncBatchError> = emptyList()
) {
    /**
     * Successful ids come first, then already-processed ones, recomputed on each read; for example
     * [a] and [b] give [a, b].
     */
    val acceptedCommandIds: List<String>
        get() = successfulCommandIds + alreadyProcessedCommandIds
}
