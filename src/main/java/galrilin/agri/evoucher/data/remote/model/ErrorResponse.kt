package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle any of them being missing.
 */
data class ErrorResponse(
    @b_2("error") val error: String?,
    @b_2("exception") val exception: String?,
    @b_2("message") val message: String?,
    @b_2("path") val path: String?,
    @b_2("status") val status: Int?,
    @b_2("timestamp") val timestamp: Long?
)
