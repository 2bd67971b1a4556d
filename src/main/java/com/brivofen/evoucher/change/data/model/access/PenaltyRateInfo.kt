/*
 * Groups four nullable penalty rates, each defaulting to 0.0 when not passed.
 */
package com.brivofen.evoucher.change.data.model.access

data class PenaltyRateInfo(
        val day3090Rate: Double? = 0.0,
        val day30Rate: Double? = 0.0,
        val day90Rate: Double? = 0.0,
        val penaltyInterestRate: Double? = 0.0
)
