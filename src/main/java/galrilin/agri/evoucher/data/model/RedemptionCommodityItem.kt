package galrilin.agri.evoucher.data.model

import kotlin.math.floor

data class RedemptionCommodityItem(
    val commodityEntitlementUuid: String?,
    val commodityId: Int?,
    val name: String?,
    val unit: String?,
    val quantity: Double = 0.0,
    val totalPrice: Double? = null,
    val storeAvailable: Double = 0.0,
    val storePrice: Double = 0.0,
    var isSelected: Boolean = false,
    var redemptionDate: Long? = null
) {
    /**
     * Stock equal to the quantity still counts as available.
     */
    val isAvailable: Boolean
        get() = (storeAvailable - quantity) >= 0.0

    // True when the unit price implied by totalPrice differs from the store price (whole units compared)
    val isPriceDifference: Boolean
        get() {
            // A missing totalPrice or a zero quantity counts as a difference.
            return if (totalPrice != null && quantity != 0.0) {
                // For example, 105 over 2 floors to 52, which matches a storePrice of 52.9.
                floor(totalPrice / quantity).toLong() != floor(storePrice).toLong()
            } else true
        }
}
