/*
 * Server reply to a redemption sync, listing which UUIDs synced and which failed, with derived
 * success and error accessors.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class OnlineRedemptionResponse(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("uuidSynced") val uuidSynced: List<String> = emptyList(),
    @SerializedName("uuidFailed") val uuidFailed: List<String> = emptyList(),
    @SerializedName("errorDetail") val errorDetail: List<String> = emptyList()
) {
    /**
     * True only when no UUID failed and at least one synced, so two empty lists count as failure;
     * status is not checked.
     */
    val isSuccess: Boolean
        get() = uuidFailed.isEmpty() && uuidSynced.isNotEmpty()

    /**
     * Only the first error detail, or null when none came back.
     */
    val errorMessage: String?
        get() = errorDetail.firstOrNull()
}
