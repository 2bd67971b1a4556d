/*
 * Room entity for the cycle table, keyed by a caller-supplied integer id; every other column is
 * nullable and defaults to null.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cycle")
data class CycleEntity(
    @PrimaryKey()
    val id : Int,
    var organizationId : Int? = null,
    var dateFrom: Long? = null,
    var dateTo: Long? = null,
    var status: Short? = null,
    var createdDate: Long? = null,
    var updatedDate: Long? = null,
    var dmlFlag: Int? = null
)
