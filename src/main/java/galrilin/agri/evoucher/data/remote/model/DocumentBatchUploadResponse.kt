package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so a missing total means unknown, not zero.
 */
data class DocumentBatchUploadResponse(
    @b_2("totalSuccess") val totalSuccess: Int? = null,
    @b_2("totalFailed") val totalFailed: Int? = null,
    @b_2("results") val results: List<DocumentUploadResult>? = null,
)
