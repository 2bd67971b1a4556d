/*
 * Mutable holder for a loan product's id, name, amount and interest settings; every field is
 * nullable.
 */
package com.brivofen.evoucher.change.data.model.access

data class InterestRateInfo(
  var loanProductId:Int?,
  var loanProductName:String?,
  var includeDownPayment:Short?,
  var amount:Double?,
  var type:Short?,
  var interestType:Short?,
  var interestPeriod:Int?
)
