package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class SyncBatchData(
    @b_2("successfulCommandIds") val successfulCommandIds: List<String> = emptyList(),
    @b_2("alreadyProcessedCommandIds") val alreadyProcessedCommandIds: List<String> = emptyList(),
    @b_2("failedCommandIds") val failedCommandIds: List<String> = emptyList(),
    @b_2("errors") val errors: List<SyncBatchError> = emptyList()
) {
    /**
     * Already-processed ids count as accepted and follow the successful ones; duplicates are kept,
     * e.g. 2 successful plus 1 already processed gives 3.
     */
    val acceptedCommandIds: List<String>
        get() = successfulCommandIds + alreadyProcessedCommandIds
}
