/*
 * Holds a loan product's interest terms: amount, value and interest types, loan duration in
 * months, organization, and a dateFrom–dateTo range.
 */
package com.brivofen.evoucher.change.data.local.entity

data class InterestRateEntity(
    val id:Int,
    var creationDate:Long?,
    var loanProductId:Int?,
    var loanProductName:String?,
    var valueType:Short?,
    var interestType:Short?,
    var interestAmount:Double?,
    var organizationId:Int?,
    var includeDownPayment:Short?,
    var loanDurationInMonths:Int?,
    var dateFrom:Long?,
    var dateTo:Long?
)
