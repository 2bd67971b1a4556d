package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class LoanUploadResponse(
    @b_2("uuidSynced") val uuidSynced: List<String> = listOf(),
    @b_2("uuidFailed") val uuidFailed: List<String> = listOf(),
    @b_2("errorDetail") val errorDetail: List<String> = listOf()
) {
    /**
     * Only uuidFailed is checked, so errorDetail entries alone still count as success.
     */
    fun isFullSuccess(): Boolean = uuidFailed.isEmpty()
    fun getErrorSummary(): String = errorDetail.joinToString("; ")
}
