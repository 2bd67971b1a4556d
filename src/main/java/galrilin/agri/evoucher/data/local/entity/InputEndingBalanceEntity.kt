/*
 * Holds one input's ending balance as a Room table row, identified by inputId plus optional store.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Rows get a random UUID key unless one is passed, and syncStatus starts true, unlike the
 * onboarding land rows, which start false.
 */
@Entity
data class InputEndingBalanceEntity(
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),
    val inputId: Int,
    var inputName: String? = null,
    var storeId: Int? = null,
    var endingBalance: Double? = null,
    var endingDate: Long? = null,
    var status: Short? = null,
    var syncStatus: Boolean = true,
    var envProfile: String = "",
    var unit: String = "",
)
