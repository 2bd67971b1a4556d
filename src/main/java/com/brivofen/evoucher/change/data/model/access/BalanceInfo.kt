/*
 * Balance figures: unit price and opening balance default to zero, while the ending balance must
 * be passed.
 */
package com.brivofen.evoucher.change.data.model.access

data class BalanceInfo(
    var endingBalance: Double?,
    var unitPrice: Double? = 0.0,
    var openingBalance: Double? = 0.0
)
