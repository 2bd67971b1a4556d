/*
 * Gson metadata listing the DocumentEntry items sent in one document batch.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class DocumentBatchMetadata(
    @SerializedName("documents") val documents: List<DocumentEntry>,
)
