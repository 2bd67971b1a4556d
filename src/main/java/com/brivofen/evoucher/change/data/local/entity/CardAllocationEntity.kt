/*
 * Defines one Room row in card_allocation_table that ties a card id number to a customer uuid,
 * with allocation and card status, a date window and sync bookkeeping.
 */
package com.brivofen.evoucher.change.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * This single index spans four columns, so SQLite can use it only for filters on its leading uuid
 * column.
 */
@Entity(
    tableName = "card_allocation_table",
    indices = [Index(value = ["uuid", "card_status", "allocation_status", "card_id_number"])]
)
/**
 * A new row gets a random UUID key and dateFrom set to the current epoch milliseconds. syncStatus
 * starts false and syncDate null.
 */
data class CardAllocationEntity(
    @PrimaryKey val uuid: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "allocation_status") var allocationStatus: Short?,
    @ColumnInfo(name = "card_status") var cardStatus: Short?,
    @ColumnInfo(name = "card_id_number") var cardIdNumber: String? = null,
    @ColumnInfo(name = "customer_uuid") var customerUuid: String?,
    @ColumnInfo(name = "date_from") var dateFrom: Long? = Date().time,
    @ColumnInfo(name = "date_to") var dateTo: Long?,
    @ColumnInfo(name = "sync_date") var syncDate: Long? = null,
    @ColumnInfo(name = "sync_status") var syncStatus: Boolean? = false,
    var envProfile: String
)
