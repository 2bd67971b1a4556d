package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an absent status reads as 0 and absent lists read as empty.
 */
data class OnlineRedemptionResponse(
    @b_2("status") val status: Int = 0,
    @b_2("uuidSynced") val uuidSynced: List<String> = emptyList(),
    @b_2("uuidFailed") val uuidFailed: List<String> = emptyList(),
    @b_2("errorDetail") val errorDetail: List<String> = emptyList()
) {
    /**
     * One failed uuid fails the whole response, and so does an empty uuidSynced list.
     */
    val isSuccess: Boolean
        get() = uuidFailed.isEmpty() && uuidSynced.isNotEmpty()

    /**
     * Null when errorDetail is empty. Only the first entry is surfaced.
     */
    val errorMessage: String?
        get() = errorDetail.firstOrNull()
}
