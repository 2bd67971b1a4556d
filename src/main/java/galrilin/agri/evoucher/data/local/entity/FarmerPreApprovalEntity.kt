/*
 * Holds a farmer's pre-approval with a bank as a Room table row, linked by farmerUuid.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A random UUID string becomes the key unless one is passed.
 */
@Entity
data class FarmerPreApprovalEntity(

    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),

    val farmerUuid: String,
    val bankId: Int,
    val bankName: String? = null,
    val accountNumber: String? = null,
    val amount: Double? = null
)
