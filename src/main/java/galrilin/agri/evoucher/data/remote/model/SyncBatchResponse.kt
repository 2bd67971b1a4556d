package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Success defaults to false and data to null, so check data before reading ids.
 */
data class SyncBatchResponse(
    @b_2("success") val success: Boolean = false,
    @b_2("message") val message: String? = null,
    @b_2("data") val data: SyncBatchData? = null
)
