/*
 * Carries the entitlement figures for one commodity.
 */
package com.brivofen.evoucher.change.data.model

data class CommodityEntitlement(
        val commodityId: Int?,
        val quantity: Int?,
        val landSize: Int?,
        val cropType: String?,
        val totalPrice: Double?
)
