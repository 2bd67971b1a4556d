package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, so every entry carries a customer UUID and document type.
 */
data class DocumentEntry(
    @b_2("customerUuid") val customerUuid: String,
    @b_2("documentType") val documentType: String
)
