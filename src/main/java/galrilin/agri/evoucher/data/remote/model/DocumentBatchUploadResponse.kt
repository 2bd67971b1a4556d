/*
 * Gson response for a batch upload, giving success and failure counts plus per-document results.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers must check before use.
 */
data class DocumentBatchUploadResponse(
    @SerializedName("totalSuccess") val totalSuccess: Int? = null,
    @SerializedName("totalFailed") val totalFailed: Int? = null,
    @SerializedName("results") val results: List<DocumentUploadResult>? = null,
)
