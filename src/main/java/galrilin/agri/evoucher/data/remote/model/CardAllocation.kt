package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

// ==================== CARD / ALLOCATION MODELS ====================

/**
 * Card allocation item.
 */
data class CardAllocation(
    @SerializedName("id") val id: String?,
    @SerializedName("cardUid") val cardUid: String?,
    @SerializedName("cardSerial") val cardSerial: String?,
    @SerializedName("cardType") val cardType: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("issuedAt") val issuedAt: String?,
    @SerializedName("activatedAt") val activatedAt: String?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("allocationStatus") val allocationStatus: String?,
    @SerializedName("dateFrom") val dateFrom: String?,
    @SerializedName("dateTo") val dateTo: String?,
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("walletId") val walletId: String?,
    @SerializedName("walletBalance") val walletBalance: Double?
)
