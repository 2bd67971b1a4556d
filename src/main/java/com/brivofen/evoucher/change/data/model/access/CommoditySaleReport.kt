/*
 * Holds a nullable list of commodity sales as one report value.
 */
package com.brivofen.evoucher.change.data.model.access

import com.brivofen.evoucher.change.data.model.CommoditySale

data class CommoditySaleReport (
    val commoditySales: List<CommoditySale>?
)
