/*
 * Gson maps one stock-movement entry for an input balance onto these fields. Each @SerializedName
 * fixes the JSON key, so a property can be renamed without changing the wire format. Every field
 * is nullable, so a key missing from the payload comes through as null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class InputBalancesResponse (
    @SerializedName("id") val id: Int?,
    @SerializedName("stockBalanceId") val stockBalanceId: Int?,
    @SerializedName("commodityId") val commodityId: Int?,
    @SerializedName("commodityName") val commodityName: String?,
    @SerializedName("movementType") val movementType: String?,
    @SerializedName("quantity") val quantity: Double?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("actor") val actor: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("occurredAt") val occurredAt: String?,
    @SerializedName("referenceNumber") val referenceNumber: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("movementDate") val movementDate: String?,

)
