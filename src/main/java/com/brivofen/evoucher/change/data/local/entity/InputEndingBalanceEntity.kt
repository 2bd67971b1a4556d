/*
 * Holds one commodity's last received quantity and ending balance for a store; syncDate starts
 * null and syncStatus false.
 */
package com.brivofen.evoucher.change.data.local.entity

data class InputEndingBalanceEntity (
    val commodityId:Int?,
    var lastReceivedQty:Double?,
    var endingBalance:Double?,
    var storeId:Int?,
    var endingDate:Long?,
    var syncDate:Long?=null,
    var syncStatus:Boolean?=false,
    var envProfile:String
)
