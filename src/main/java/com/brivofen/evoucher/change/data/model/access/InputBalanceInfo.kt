/*
 * Per-commodity balance summary; every field is nullable, and all but commodityId can be
 * reassigned.
 */
package com.brivofen.evoucher.change.data.model.access

data class InputBalanceInfo (
    val commodityId: Int?,
    var name: String?,
    var lastReceivedQty: Double?,
    var measurementUnit: String?,
    var endingBalance: Double?

)
