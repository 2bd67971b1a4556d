/*
 * Pairs a text label with a price as one history entry.
 */
package com.brivofen.evoucher.change.data.model

data class CommodityPriceHistory(val label: String, val price: Double)
