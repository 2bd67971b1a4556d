package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The documents list is required and non-null, but it may still be empty.
 */
data class DocumentBatchMetadata(
    @b_2("documents") val documents: List<DocumentEntry>,
)
