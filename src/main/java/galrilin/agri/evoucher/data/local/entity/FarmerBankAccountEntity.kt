/*
 * Room table of bank accounts tied to a farmer row; deleting the farmer cascades to its accounts,
 * and the farmerUuid index speeds lookups by farmer.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "farmer_bank_accounts",
    foreignKeys = [
        ForeignKey(
            entity = FarmerEntity::class,
            parentColumns = ["uuid"],
            childColumns = ["farmerUuid"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["farmerUuid"])]
)
data class FarmerBankAccountEntity(
    @PrimaryKey val uuid: String = UUID.randomUUID().toString(),
    val farmerUuid: String,
    val bankId: Int,
    val accountNumber: String,
    val accountType: String? = null,
    val isPrimary: Boolean = false,
    val syncStatus: Boolean = false
)
