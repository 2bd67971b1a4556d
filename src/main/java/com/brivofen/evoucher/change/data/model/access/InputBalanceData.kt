/*
 * Per-commodity stock movement figures; every field is nullable, and all but commodityId can be
 * reassigned.
 */
package com.brivofen.evoucher.change.data.model.access

data class InputBalanceData (
    val commodityId: Int?,
    var name: String?,
    var openingBalance: Double?,
    var receivedQuantity: Double?,
    var redeemed: Double?,
    var endingBalance: Double?
)
