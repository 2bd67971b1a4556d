/*
 * Crop record that Gson fills from JSON and Room stores in crop_table with id as primary key, so
 * each crop id maps to one row.
 */
package com.brivofen.evoucher.change.data.model.crop

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "crop_table")
data class CropBean(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
