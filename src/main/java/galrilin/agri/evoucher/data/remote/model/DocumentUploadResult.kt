/*
 * Gson-mapped outcome of one document upload for a customer and document type.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class DocumentUploadResult(
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("documentType") val documentType: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("error") val error: String?
) {
    /**
     * Matches status ignoring case, so "success" also counts; a null status yields false.
     */
    fun isSuccess(): Boolean = status?.equals("SUCCESS", ignoreCase = true) == true
}
