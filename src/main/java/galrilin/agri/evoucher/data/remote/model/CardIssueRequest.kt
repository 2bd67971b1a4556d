package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Card issue request.
 */
data class CardIssueRequest(
    @SerializedName("cardUid") val cardUid: String,
    @SerializedName("cardSerial") val cardSerial: String,
    @SerializedName("cardTypeCode") val cardTypeCode: String = "STANDARD",
    @SerializedName("externalActorId") val externalActorId: String,
    @SerializedName("actorType") val actorType: String = "FARMER",
    @SerializedName("organizationId") val organizationId: Int,
    @SerializedName("dateFrom") val dateFrom: Long,
    @SerializedName("dateTo") val dateTo: Long
)
