package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

// ==================== CARD / ALLOCATION MODELS ====================

/**
 * Card allocation item.
 */
data class CardAllocation(
    @b_2("id") val id: String?,
    @b_2("cardUid") val cardUid: String?,
    @b_2("cardSerial") val cardSerial: String?,
    @b_2("cardType") val cardType: String?,
    @b_2("status") val status: String?,
    @b_2("issuedAt") val issuedAt: String?,
    @b_2("activatedAt") val activatedAt: String?,
    @b_2("organizationId") val organizationId: Int?,
    @b_2("allocationStatus") val allocationStatus: String?,
    @b_2("dateFrom") val dateFrom: String?,
    @b_2("dateTo") val dateTo: String?,
    @b_2("customerUuid") val customerUuid: String?,
    @b_2("walletId") val walletId: String?,
    @b_2("walletBalance") val walletBalance: Double?
)
