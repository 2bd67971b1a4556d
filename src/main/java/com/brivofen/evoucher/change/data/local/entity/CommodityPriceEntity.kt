/*
 * Room entity storing a unit price for a commodity under an environment profile, tied to the
 * commodities table.
 */
package com.brivofen.evoucher.change.data.local.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.util.UUID

/**
 * The composite key allows one price row per commodity per envProfile; deleting or changing a
 * commodity's id cascades to these rows.
 */
@Entity(
    tableName = "commodity_price",
    primaryKeys = ["commodityId", "envProfile"],
    foreignKeys = [ForeignKey(
        entity = CommodityEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("commodityId"),
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index("commodityId")]
)
@Keep
data class CommodityPriceEntity(
    val commodityId: Int,
    val uuid: String? = UUID.randomUUID().toString(),
    var organizationId: Int?,
    var unitPrice: Double? = 0.0,
    var updatedDate: Long? = null,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
