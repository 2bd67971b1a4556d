package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class DocumentUploadResult(
    @b_2("customerUuid") val customerUuid: String?,
    @b_2("documentType") val documentType: String?,
    @b_2("status") val status: String?,
    @b_2("error") val error: String?
) {
    /**
     * True only when status matches "SUCCESS" ignoring case; a null status gives false and error
     * is not consulted.
     */
    fun isSuccess(): Boolean = status?.equals("SUCCESS", ignoreCase = true) == true
}
