package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists are required, and neither has a default value.
 */
data class PhotoBatchMetadata(
    @b_2("customerUuids") val customerUuids: List<String>,
    @b_2("photoCounts") val photoCounts: List<Int>
)
