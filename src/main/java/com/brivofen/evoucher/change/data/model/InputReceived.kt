/*
 * Holds a received commodity quantity with its opening balance and optional baseline balance.
 */
package com.brivofen.evoucher.change.data.model

data class InputReceived(
    var commodityId: Int?,
    var type: String?,
    var unit: String?,
    var quantity:Double = 0.0,
    var openingBalance: Double = 0.0,
    var baselineOpeningBalance: Double? = null
)
