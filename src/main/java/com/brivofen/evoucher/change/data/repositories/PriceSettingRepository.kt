/*
 * Exposes commodities with their prices as a Flow from the DAO and writes price changes back
 * through it. Writes come either from one edited commodity or from a batch of card prices.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.data.nfc.model.CardCommodityPrice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PriceSettingRepository @Inject constructor(private val commodityDao: CommodityDao) {
    val getAllCommodity: Flow<List<CommodityInfo>> = commodityDao.getAllWithPrice()

    /**
     * A null id becomes -1 for both calls. The price is written even if the name and unit update
     * fails. Success needs both calls to return 1, so counts of 1 and 0 give false.
     */
    suspend fun updateCommodityPrice(id: Int?, name: String?, price: Double, unit: String?): Boolean {
        val updatedPrice = commodityDao.updatePrice(id ?: -1, price)
        val updatedCommodity = commodityDao.update(id ?: -1, name, unit)
        return updatedPrice == 1 && updatedCommodity == 1
    }

    /**
     * Prices are written in list order, and a null unitPrice is stored as 0.0. The result is false
     * only if a call returned -1, so a count of 0 still counts as success and an empty list
     * returns true.
     */
    suspend fun saveUpdatePrice(cardPriceInfo: List<CardCommodityPrice>): Boolean {
        val states = cardPriceInfo.map { price ->
            val updatedCount = commodityDao.updatePrice(price.commodityId, (price.unitPrice ?: 0.0))
            updatedCount != -1
        }
        return !states.contains(false)
    }
}
