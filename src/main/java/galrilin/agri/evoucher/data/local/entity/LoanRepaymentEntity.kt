package galrilin.agri.evoucher.data.local.entity

import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * uuid is the Room primary key and defaults to a random UUID. paymentDate defaults to the creation
 * time in epoch milliseconds. Records start unsynced, with no syncDate.
 */
data class LoanRepaymentEntity(
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),
    val loanBalanceUuid: String,
    val loanTransactionUuid: String?,
    val customerUuid: String,
    val officerId: Int,
    val organizationId: Int,
    val repaymentAmount: Double, // Amount repaid
    val interestAmount: Double = 0.0, // Interest amount
    val principalAmount: Double = 0.0, // Principal amount
    val paymentDate: Long = Date().time, // Default current timestamp
    val hasServiceCharge: Boolean = false, // Whether service charge applies
    val hasServicePenalty: Boolean = false, // Whether penalty applies.
    var syncStatus: Boolean = false,
    var syncDate: Long? = null,
    val envProfile: String
)
