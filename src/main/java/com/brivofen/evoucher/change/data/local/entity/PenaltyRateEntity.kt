/*
 * Holds penalty rate values; all fields except the immutable id are nullable vars.
 */
package com.brivofen.evoucher.change.data.local.entity

data class PenaltyRateEntity(
    val id: Int,
    var day3090Rate: Double?,
    var day30Rate: Double?,
    var day90Rate: Double?,
    var organizationId: Int?,
    var penaltyInterestRate: Double?
)
