package galrilin.agri.evoucher.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.util.UUID

/**
 * The unique wallet_uuid index allows one detail row per wallet.
 */
@Entity(
    "da_entitlement_detail",
    primaryKeys = ["uuid","wallet_uuid"],
    indices = [
           Index("uuid", unique = true),
           Index("wallet_uuid",unique = true)
        ],
)
/**
 * farmerUuid is stored in wallet_uuid.
 */
data class DaEntitlementDetailEntity(
    @ColumnInfo("uuid")
    val uuid: String = UUID.randomUUID().toString(),
    @ColumnInfo("wallet_uuid")
    val farmerUuid: String,
    val commodityId: Long,
    val quantity: Double,
    val amount: Double,
    val syncStatus: Boolean = false,
)
