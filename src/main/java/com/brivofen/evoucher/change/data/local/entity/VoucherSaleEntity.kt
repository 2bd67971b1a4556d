/*
 * Holds one voucher sale as a data record with its payment totals, commodities, epoch-millisecond
 * timestamps and sync state.
 */
package com.brivofen.evoucher.change.data.local.entity

import com.brivofen.evoucher.change.data.model.InputCommodity
import java.util.Date

/**
 * generationDate defaults to the current time at construction, and copy() keeps that time unless
 * it is passed in.
 */
data class VoucherSaleEntity(
    val uuid: String,
    val customerUuid: String?,
    var cashierOfficerId: Int,
    var organizationId: Int?,
    var paymentMode: Short,
    var totalPayment: Double,
    var totalDownPayment: Double?,
    var totalDiscountPayment: Double?,
    var inputCommodities: List<InputCommodity>?,
    var expiryDate: Long?,
    var generationDate: Long = Date().time,
    var issuanceDate: Long? = null,
    var status: Short = 0,
    var syncDate: Long?,
    var syncStatus: Boolean? = false,
    var envProfile: String,
)
