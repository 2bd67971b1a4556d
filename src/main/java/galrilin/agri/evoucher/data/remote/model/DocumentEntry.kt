/*
 * Gson-mapped pair linking a customer UUID to a document type, both declared non-null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class DocumentEntry(
    @SerializedName("customerUuid") val customerUuid: String,
    @SerializedName("documentType") val documentType: String
)
