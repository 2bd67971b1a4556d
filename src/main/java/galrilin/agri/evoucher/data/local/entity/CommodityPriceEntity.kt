/*
 * Room entity for the commodity_price table, holding price records that point at a commodity
 * through commodityId.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Unless a uuid is passed, each instance gets a fresh random UUID as its key, so two instances
 * built for the same commodity have distinct keys.
 */
@Entity(tableName = "commodity_price")
data class CommodityPriceEntity(
    val commodityId: Int,
    @PrimaryKey() val uuid: String = UUID.randomUUID().toString(),
    var organizationId: Int? = null,
    var unitPrice: Double? = 0.0,
    var updatedDate: Long? = null,
    var syncDate: Long? = null,
    var syncStatus: Boolean = false,
    var envProfile: String = ""
)
