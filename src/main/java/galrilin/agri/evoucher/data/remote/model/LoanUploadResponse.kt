/*
 * Carries the server's result for a loan upload, listing synced and failed record UUIDs plus error
 * messages.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class LoanUploadResponse(
    @SerializedName("uuidSynced") val uuidSynced: List<String> = listOf(),
    @SerializedName("uuidFailed") val uuidFailed: List<String> = listOf(),
    @SerializedName("errorDetail") val errorDetail: List<String> = listOf()
) {
    /**
     * Looks only at uuidFailed, so entries in errorDetail alone do not make this false.
     */
    fun isFullSuccess(): Boolean = uuidFailed.isEmpty()
    /**
     * For example, the messages "a" and "b" become "a; b".
     */
    fun getErrorSummary(): String = errorDetail.joinToString("; ")
}
