/*
 * Builds a balance request from a stored ending-balance entity, giving each request a new random
 * UUID.
 */
package com.brivofen.evoucher.change.data.model.balance

import com.brivofen.evoucher.change.data.local.entity.InputEndingBalanceEntity

import java.util.UUID

/**
 * A null commodityId becomes -1 rather than null, and the other values are copied across as they
 * are.
 */
fun InputEndingBalanceEntity.toInputBalanceRequest() = InputBalanceRequest(
    uuid = UUID.randomUUID().toString(),
    inputId = commodityId ?: -1,
    mpcId = storeId,
    txnDate = endingDate,
    inputCredited = lastReceivedQty,
)
