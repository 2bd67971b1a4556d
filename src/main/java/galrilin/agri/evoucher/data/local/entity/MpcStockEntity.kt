package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Stock snapshot entry: available quantity of a commodity at the time it was scanned. */
@Entity(tableName = "mpc_stock_entries")
data class MpcStockEntity(
    @PrimaryKey  val commodityId: Int,
    val availableQty:  Double,
    val scannedAt:     Long = System.currentTimeMillis()
)
