/*
 * Records one received commodity quantity, giving each new instance a random UUID and the current
 * epoch-millisecond time as txnDate unless supplied.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.Date
import java.util.UUID

data class InputReceivedEntity (
    val uuid:String= UUID.randomUUID().toString(),
    var commodityId:Int?,
    var acceptMpcId:Int?,
    var receivedQty:Double?,
    var txnDate:Long?= Date().time,
    var syncDate:Long?=null,
    var syncStatus:Boolean?=false,
    var envProfile:String
)
