/*
 * Generic envelope Gson reads around a payload of type T, with success, message, traceId and
 * timestamp.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin gives the class a no-argument constructor.
 */
data class ApiWrappedResponse<T>(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("traceId") val traceId: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null
)
