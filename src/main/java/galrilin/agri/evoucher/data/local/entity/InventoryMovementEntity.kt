/*
 * Defines a Room row for one stock movement of a commodity, keyed locally by a UUID string while
 * the server's id stays a separate nullable field.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "inventory_movements")
data class InventoryMovementEntity(
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),

    val serverId: Int?,
    val stockBalanceId: Int?,
    val commodityId: Int?,
    val commodityName: String?,
    val movementType: String?,
    val quantity: Double?,
    val unit: String?,
    val actor: String?,
    val channel: String?,
    val occurredAt: String?,
    val movementDate: String?,
    val referenceNumber: String?,
    val reason: String?,
    val notes: String?,
    val syncStatus: Boolean = true,
    val envProfile: String = "",
)
