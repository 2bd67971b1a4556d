/*
 * Holds one loan's balance for a customer, keyed by a non-null uuid. Most amounts default to 0.0.
 * The principal, total, charge, penalty and credit-logic fields are mutable, so the derived
 * remaining amount follows later changes.
 */
package com.brivofen.evoucher.change.data.model.access

/**
 * The derived remainingAmount is null when remainingPrincipalAmount is null; otherwise a null
 * interest balance counts as 0.0, so a principal of 1000.0 with a balance of 50.0 gives 1050.0.
 */
data class LoanBalanceInfo(
    val uuid:String,
    val organizationId:Int?,
    val loanProductId:Int?,
    val fullName:String?,
    val customerUuid:String?,
    val totalLoanAmount:Double?,
    val downPaymentAmount:Double?,
    val interestAmount:Double?=0.0,
    val interestAmountBalance:Double?=0.0,
    var remainingPrincipalAmount:Double?=0.0,
    val cbeInterest:Double?=0.0 ,
    val dateTaken:Long?,
    val noDays:Int?=0,
    var total:Double?,
    var chargeAmount:Double?=0.0,
    var chargeReason:String?=null,
    var penaltyInterest:Double?=0.0,
    var organizationCreditLogic:Short?=1,
    val paidStatus:Short?=1,
    val interestType:Short?,
    val type:Short?,
    val interestPeriod:Int?,
    val includeDownPayment:Short?

) {
    /*remainder Amount in balance*/
    val remainingAmount get() = remainingPrincipalAmount?.plus(interestAmountBalance?:0.0)
}
