/*
 * Holds one loan's amounts, repayment-day counters and sync markers as a plain data class.
 * Identity and down-payment inputs are read-only after construction, while the interest,
 * principal, total, charge, penalty and day fields are mutable, so callers can update them in
 * place.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.Date
import java.util.UUID

/**
 * Each new instance gets a random UUID string and a dateTaken of the current epoch milliseconds
 * unless these are passed in. syncStatus starts false and syncDate starts null. Nothing here
 * enforces relations between fields, such as a balance equalling the original amount minus the
 * paid amount.
 */
data class LoanBalancesEntity(

    val uuid: String = UUID.randomUUID().toString(),

    val dateTaken: Long? = Date().time,
    val customerUuid: String?,
    val loanTransactionUuid: String?,

    val organizationId: Int?,
    val loanProductId: Int?,

    val inputAmount: Double?,
    val downPaymentType: Short?,
    val downPaymentPercentage: Double?,
    val downPaymentAmount: Double?,

    var interestType: Short?,
    var interestPercentage: Double?,
    var interestAmount: Double?,
    var paidInterestAmount: Double?,
    var interestAmountBalance: Double?,

    var originalPrincipalAmount: Double?,
    var paidPrincipalAmount: Double?,
    var principalAmountBalance: Double?,

    var originalTotalLoanAmount: Double?,
    var paidTotalLoanAmount: Double?,
    var totalLoanAmountBalance: Double?,

    var serviceChargeAmount: Double? = 0.0,
    var serviceChargeReason: String? = null,
    var inputLoanServiceTotalAmount: Double? = 0.0,
    var penaltyAmount: Double? = 0.0,
    var inputLoanServicePenaltyTotalAmount: Double? = 0.0,

    var totalLoanRepaymentDays: Int,
    var currentLoanRepaymentDay: Int,
    var remainingLoanRepaymentDays: Int,

    var paidStatus: Short? = 1,

    var updateDate: Long? = null,
    var loanPeriod: Int?,

    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
