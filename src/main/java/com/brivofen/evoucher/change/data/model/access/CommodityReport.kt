/*
 * Wraps a nullable list of input commodities as a single report object.
 */
package com.brivofen.evoucher.change.data.model.access

import com.brivofen.evoucher.change.data.model.InputCommodity

data class CommodityReport(val inputCommodities: List<InputCommodity>?)
