/*
 * Batch metadata carrying customer UUIDs and photo counts as two separate lists under Gson JSON
 * keys.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class PhotoBatchMetadata(
    @SerializedName("customerUuids") val customerUuids: List<String>,
    @SerializedName("photoCounts") val photoCounts: List<Int>
)
