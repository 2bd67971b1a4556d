/*
 * Describes one loan transaction keyed by a string UUID, tying a customer, voucher sale, cashier
 * and loan product to its amounts and payment mode.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * Construction assigns a fresh random UUID and the current time; syncStatus starts false and the
 * server ids stay null until set.
 */
data class LoanTransactionEntry(
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),
    val customerUuid: String?,
    val voucherSaleUuid: String?,
    val cashierOfficerId: Int?,
    var organizationId: Int?,
    val loanProductId: Int?,
    val totalLoanAmount: Double?,
    var totalDownPayment: Double?,
    var totalCollectPayment: Double?,
    val loanTransactionDate: Long? = Date().time,
    var paymentMode: Short?,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String,
    var serverId: Int? = null,
    var serverVoucherId: Int? = null,
    var serverCustomerId: Int? = null,
    var totalVoucherPrice: Double? = null,
    var txnStatus: Short? = null
)
