/*
 * Holds one immutable commission row; createdDate is a Long, while dateFrom and the optional
 * updatedDate are strings.
 */
package com.brivofen.evoucher.change.data.local.entity

data class CommissionEntity(
    val id: Int,
    val type: Short,
    val amount: Double,
    val dateFrom: String,
    val createdDate: Long,
    val updatedDate: String? = null,
    val organizationId: Int,
    val commissionUnit: Int
)
