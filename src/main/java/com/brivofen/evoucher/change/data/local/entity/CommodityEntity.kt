package com.brivofen.evoucher.change.data.local.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id comes from the caller; Room does not generate it here.
 */
@Entity(tableName = "commodities")
@Keep
data class CommodityEntity(
    @PrimaryKey
    val id: Int,
    var code: String?,
    var measurementUnit: String?,
    var name: String?,
    var status: Short?
)
