/*
 * Plain data holder for a cycle row; only id is non-null and immutable.
 */
package com.brivofen.evoucher.change.data.local.entity

data class CycleEntity(
    val id: Int,
    var organizationId: Int?,
    var dateFrom: Long?,
    var dateTo: Long?,
    var status: Short?,
    var createdDate: Long?,
    var updatedDate: Long?,
    var dmlFlag: Int?
)
