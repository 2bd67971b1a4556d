/*
 * Immutable record; an omitted uuid defaults to a fresh random UUID string.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.UUID

data class PenaltyTypeEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val organizationId: Int,
    val name: String,
    val id: Int
)
