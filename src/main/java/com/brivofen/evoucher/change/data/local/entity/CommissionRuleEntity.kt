/*
 * Holds a mutable commission rule whose fields are mostly nullable; id defaults to 0, each
 * instance draws a random uuid, and the integer syncStatus starts at 0.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.UUID

data class CommissionRuleEntity(

    val id: Int = 0,
    val uuid: String = UUID.randomUUID().toString(),
    var amount: Double?,
    var commissionUnit: Int?,
    var createdDate: Long?,
    var dateFrom: Long?,
    var dateTo: Long?,
    var dmlFlag: Int?,
    var organizationId: Int?,
    var status: Short?,
    var type: Short?,
    var updatedDate: Long?,
    var syncStatus: Int = 0,
    var envProfile: String,
)
