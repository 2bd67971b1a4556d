/*
 * Holds one loan's balance data: identifiers, amounts, interest settings and Short-coded flags.
 * Remaining principal, total, charges, penalty interest and credit logic are var, so they can be
 * reassigned after construction.
 */
package com.brivofen.evoucher.change.data.model.access

/**
 * Missing interest counts as zero in getRemainingAmount: a principal of 1000.0 with null interest
 * yields 1000.0.
 */
data class LoanBalancesInfo(
    val uuid: String,
    val organizationId: Int?,
    val loanProductId: Int?,
    val loanTransactionUuid: String?,
    val fullName: String?,
    val customerUuid: String?,
    val totalLoanAmount: Double?,
    val downPaymentAmount: Double?,
    val interestAmount: Double? = 0.0,
    var remainingPrincipalAmount: Double? = 0.0,
    val cbeInterest: Double? = 0.0,
    val dateTaken: Long?,
    val noDays: Int? = 0,
    var total: Double?,
    var chargeAmount: Double? = 0.0,
    var chargeReason: String? = null,
    var penaltyInterest: Double? = 0.0,
    var organizationCreditLogic: Short? = 1,
    val paidStatus: Short? = 1,
    val interestType: Short?,
    val type: Short?,
    val interestPeriod: Int?,
    val includeDownPayment: Short?
) {

    // Remaining principal plus interest; null when the remaining principal is unknown
    fun getRemainingAmount() = remainingPrincipalAmount?.plus(interestAmount ?: 0.0)
}
