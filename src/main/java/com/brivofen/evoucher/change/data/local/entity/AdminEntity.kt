/*
 * Room row for the ADMIN table holding a username and password; id stays null until Room generates
 * the key on insert.
 */
package com.brivofen.evoucher.change.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ADMIN)
data class AdminEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID, index = true)
    val id: Int? = null,

    @ColumnInfo(name = COLUMN_PASSWORD)
    var password: String?,

    @ColumnInfo(name = COLUMN_USERNAME)
    var username: String?
)
