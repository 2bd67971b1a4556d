package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Card issue request.
 */
data class CardIssueRequest(
    @b_2("cardUid") val cardUid: String,
    @b_2("cardSerial") val cardSerial: String,
    @b_2("cardTypeCode") val cardTypeCode: String = "STANDARD",
    @b_2("externalActorId") val externalActorId: String,
    @b_2("actorType") val actorType: String = "FARMER",
    @b_2("organizationId") val organizationId: Int,
    @b_2("dateFrom") val dateFrom: Long,
    @b_2("dateTo") val dateTo: Long
)
