/*
 * Carries commodity and organization ids plus start and end dates kept as plain strings.
 */
package com.brivofen.evoucher.change.data.model

data class CommodityPriceHistoryRequest(
    val commodityId: Int,
    val organizationId: Int,
    val startDate: String,
    val endDate: String
)
