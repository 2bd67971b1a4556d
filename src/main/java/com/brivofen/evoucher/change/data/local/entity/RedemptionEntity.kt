/*
 * Describes one redemption against a voucher and commodity entitlement, holding its sales lines
 * and sync state.
 */
package com.brivofen.evoucher.change.data.local.entity

import com.brivofen.evoucher.change.data.model.CommoditySale
import java.util.Date
import java.util.UUID

/**
 * uuid defaults to a fresh random UUID string and redemptionDate to the construction time in epoch
 * milliseconds. A new entity starts unsynced, with syncDate null and syncStatus false. Required
 * parameters follow defaulted ones, so a caller that leaves uuid to its default must pass the
 * later arguments by name.
 */
data class RedemptionEntity(
        val voucherUuid: String,
        val commodityEntitlementUuid: String,
        val uuid: String = UUID.randomUUID().toString(),
        val customerUuid: String?,
        var organizationId: Int?,
        val commoditySales: List<CommoditySale>?,
        val redemptionDate: Long?= Date().time,
        val status: Short?,
        var syncDate: Long?= null,
        var syncStatus: Boolean?=false,
        var envProfile:String
)
