/*
 * Request body that sets a commodity's price amount for one organization, written out by Gson
 * under the listed JSON keys.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply when built in Kotlin: currency "ETB", channel "MOBILE", and null effectiveFrom
 * and createdBy unless the caller passes them.
 */
data class SetPricePayload(
    @SerializedName("commodityId") val commodityId: Int,
    @SerializedName("organizationId") val organizationId: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("currency") val currency: String = "ETB",
    @SerializedName("channel") val channel: String = "MOBILE",
    @SerializedName("effectiveFrom") val effectiveFrom: String? = null,
    @SerializedName("createdBy") val createdBy: String? = null
)
