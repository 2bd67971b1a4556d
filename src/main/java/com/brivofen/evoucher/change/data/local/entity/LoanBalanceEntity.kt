package com.brivofen.evoucher.change.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * A null id lets SQLite assign the key on insert. Each new instance gets a fresh random uuid and a
 * dateTaken of the creation time in epoch milliseconds, unless the caller passes them. copy()
 * keeps both values.
 */
@Entity(tableName = "loan_balance")
data class LoanBalanceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val uuid: String = UUID.randomUUID().toString(),
    val customerUuid: String?,
    val loanTransactionUuid: String?,
    val organizationId: Int?,
    val loanProductId: Int?,
    var total: Double?,
    val totalLoanAmount: Double?,
    val downPaymentAmount: Double?,
    var remainingPrincipalAmount: Double?,
    var interestAmount: Double?,
    var cbeInterest: Double? = 0.00,
    var penaltyInterest: Double? = 0.00,
    val dateTaken: Long?= Date().time,
    var noDays: Float = 1f,
    var chargeAmount: Double? = 0.00,
    var chargeReason: String? = null,
    var minRepaymentAmount: Double? = null,
    var paidStatus: Short?= 1,
    var updateDate: Long? = null,
    var interestType: Short?,
    var type: Short?,
    var interestPeriod: Int?,
    var includeDownPayment: Short?,
    var envProfile: String
)
