/*
 * Holds one redemption commodity line and compares its requested quantity and unit price with the
 * store's stock and price.
 */
package com.brivofen.evoucher.change.data.model

import com.brivofen.evoucher.change.domain.enums.MeasurementUnit

import java.math.BigDecimal
import java.math.RoundingMode

data class RedemptionCommodity(
    val commodityEntitlementUuid: String?,
    val commodityId: Int?,
    val name: String?,
    val unit: MeasurementUnit?,
    val quantity: Double = 0.0,
    val totalPrice: Double? = null,
    val openingBalance: Double = 0.0,
    val storeAvailable: Double = 0.0,
    val storePrice: Double = 0.0,
    var isAdd: Boolean = false,
    var redemptionDate: Long? = null
) {
    /*whether the store has enough of the commodity
     for the requested quantity*/
    fun isAvailable(): Boolean {
        return storeAvailable - quantity >= 0
    }

    fun isPriceDifference(): Boolean {
        // a missing total or a zero quantity counts as a price difference, which also avoids
        // dividing by zero.
        if (totalPrice == null || quantity == 0.0) return true
        // e.g. 10.0 over 3 rounds half-up to 3.33; both sides use scale 2, so equal values compare
        // equal.
        val itemPrice = BigDecimal(totalPrice / quantity).setScale(2, RoundingMode.HALF_UP)
        val storePrice = BigDecimal(this.storePrice).setScale(2, RoundingMode.HALF_UP)
        return itemPrice != storePrice
    }
}
