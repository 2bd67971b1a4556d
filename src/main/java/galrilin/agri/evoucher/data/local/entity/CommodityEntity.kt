/*
 * Room entity for the commodity table, keyed by a caller-supplied integer id, with unit price
 * defaulting to 0.0 and syncStatus defaulting to false.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "commodity")
data class CommodityEntity(
    @PrimaryKey
    val id : Int,
    var name : String,
    var measurementUnit : String,
    var unitPrice : Double = 0.0,
    var updatedDate : Long? = null,
    var inputType : String? = null,
    var syncStatus : Boolean = false,
)
