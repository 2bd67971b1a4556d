/*
 * Stores one loan's totals, balance, duration and completion dates as a Room row keyed by a
 * generated UUID, with sync columns that start out unsynced.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * Explicit table name; the index on cashierOfficerId speeds lookups by that column.
 */
@Entity(
    tableName="LoanSummaryEntity",
)
/**
 * Each instance gets a fresh random UUID and the current epoch-millisecond transaction date unless
 * the caller passes them.
 */
data class LoanSummaryEntity(
    @PrimaryKey
    val uuid:String = UUID.randomUUID().toString(),
    val loanTransactionDate:Long? = Date().time,
    val customerUuid:String?,
    val loanTransactionUuid: String?,
    val voucherSaleUuid:String?,
    @ColumnInfo(index = true)
    val cashierOfficerId: Int?,
    var organizationId: Int?,
    val loanProductId: Int?,
    val totalLoanAmount:Double?,
    var totalCollectPayment:Double?,
    var totalLoanBalance:Double?,
    var totalLoanDuration: Int?,
    var expectedLoanCompletionDate:Long?,
    var actualLoanCompletionDate:Long?,
    var completionDateVariance: Int?,
    var paidStatus: Short? = 1,
    var createdDate: Long?,
    /*
    * Sync data specific columns
    * */
    var syncDate:Long? = null,
    var syncStatus:Boolean = false,
    var envProfile: String
)
