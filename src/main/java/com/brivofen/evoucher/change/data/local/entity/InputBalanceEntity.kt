/*
 * Balance totals for an input and store, keyed by uuid; new instances default to syncDate null and
 * syncStatus false.
 */
package com.brivofen.evoucher.change.data.local.entity

data class InputBalanceEntity(
    val uuid: String,
    val inputId: Int?,
    var storeId: Int?,
    var openingBalance: Double?,
    var totalReceived: Double?,
    var totalRedeemed: Double?,
    var totalBalance: Double?,
    var lastReceivedQty: Double?,
    var creationDate: Long,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
