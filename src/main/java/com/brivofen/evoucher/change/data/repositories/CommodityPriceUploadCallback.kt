/*
 * A singleton function object that accepts two Ints, a CommodityPriceEntity, a Boolean and a
 * nullable String, and returns Unit without acting on them.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.CommodityPriceEntity

object CommodityPriceUploadCallback : (Int, Int, CommodityPriceEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        commodityPrice: CommodityPriceEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {
    }
}
