/*
 * Computes loan interest, penalties and related figures from rate records, plus number formatting
 * and random-number helpers. calculateInterest and calculateInterestAmount both switch on the
 * interest type code and dispatch to simple, compound or amortization formulas, differing in how
 * they treat nulls and the down payment. Penalty figures come from calculatePenalty, which picks a
 * flat rate by elapsed-day band, and calculateInterestAfterPenalty, which compounds a penalty rate
 * through InterestCalcLogic.
 */
package com.brivofen.evoucher.change.domain.util

import android.util.Log
import com.brivofen.evoucher.change.data.model.InterestCalcLogic
import com.brivofen.evoucher.change.data.model.access.InterestRateInfo
import com.brivofen.evoucher.change.data.model.access.PenaltyRateInfo
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.random.Random

private const val TAG = "Calculation"

// Interest type codes: 1 simple, 2 compound, 3 amortization
fun calculateInterest(
    interestRate: InterestRateInfo?,
    noDays: Float = 1f,
    downPaymentAmount: Double?,
    totalLoanAmount: Double?,
) = when (interestRate?.interestType?.toInt()) {
    // A null rate record or a type code outside 1 to 3 yields 0.0, so inside each branch the
    // record is known to be non-null.
    1 -> {
        simpleInterestCalculation(
            interestRate!!.amount,
            interestRate.interestPeriod,
            interestRate.includeDownPayment,
            downPaymentAmount,
            totalLoanAmount
        )
    }

    // The principal is the whole loan when includeDownPayment is 1, otherwise loan minus down
    // payment, with missing values taken as 0. E.g. loan 10,000, down payment 2,000, flag 0 gives
    // principal 8,000.
    2 -> {
        calculateCompoundInterest(
            if (interestRate!!.includeDownPayment?.toInt() == 1) totalLoanAmount ?: 0.0
            else (totalLoanAmount ?: 0.0) - (downPaymentAmount ?: 0.0),
            interestRate.amount ?: 0.0,
            interestRate.interestPeriod ?: 0
        )
    }

    // Only this branch uses noDays; its default of 1 gives one day's interest.
    3 -> {
        amortizationInterestCalculation(
            interestRate!!.amount,
            noDays,
            interestRate.includeDownPayment,
            downPaymentAmount,
            totalLoanAmount
        )
    }

    else -> 0.0
}

/**
 * Linear daily interest: rate percent × principal × days / 36000, that is /100 for the percentage
 * and /360 for days. E.g. 12% on 10,000 for 30 days: 12 × 10,000 × 30 / 36000 = 100. A null rate
 * gives 0.0 through the trailing elvis.
 */
fun amortizationInterestCalculation(
    interestRate: Double?,
    noDays: Float?,
    includeDownPayment: Short?,
    totalDownPayment: Double?,
    totalLoanAmount: Double?
) = if (includeDownPayment?.toInt() == 1) {
    interestRate?.times(totalLoanAmount ?: 0.0)
        ?.times(noDays ?: 0f)
        ?.div(36000)
} else {
    interestRate?.times(
        totalLoanAmount?.minus((totalDownPayment ?: 0.0)) ?: 0.0
    )
        ?.times(noDays ?: 0f)
        ?.div(36000)
} ?: 0.0

/**
 * Monthly simple interest: rate × principal × months / 1200, that is /100 for the percentage and
 * /12 for months. E.g. 12% on 8,000 for 6 months: 12 × 8,000 × 6 / 1200 = 480.
 */
fun simpleInterestCalculation(
    interestRate: Double?,
    interestPeriod: Int?,
    includeDownPayment: Short?,
    totalDownPayment: Double?,
    totalLoanAmount: Double?
) = if (includeDownPayment?.toInt() == 1) {
    interestRate?.times(totalLoanAmount ?: 0.0)
        ?.times(interestPeriod ?: 0)
        ?.div(1200)
} else {
    interestRate?.times(
        totalLoanAmount?.minus((totalDownPayment ?: 0.0)) ?: 0.0
    )
        ?.times(interestPeriod ?: 0)
        ?.div(1200)
} ?: 0.0

/**
 * Whole days elapsed since the millisecond timestamp, truncated toward zero; a null argument
 * throws at !!, and a future timestamp gives a negative count.
 */
fun calculateDiffNoDays(dateTaken: Long?): Int {
    val currentTime = Date().time
    val difference = currentTime - dateTaken!!
    Log.d("CREDIT REPAYMENT REPO", "CurrentTime: $currentTime dateTaken: $dateTaken")
    return TimeUnit.MILLISECONDS.toDays(difference).toInt()
}


fun calculatePenalty(
    penaltyRate: PenaltyRateInfo?,
    totalLoanAmount: Double?,
    elapsedDays: Float
): Double {
    // One flat percentage of the loan per band: 1 to 30 days uses day30Rate, 31 to 90 day3090Rate,
    // above 90 day90Rate; a missing rate for the chosen band returns 0.0, as does anything below
    // 1. E.g. 45 days, rate 5, loan 2,000 gives 100.
    return when (elapsedDays) {
        in 1f..30f -> {
            val day30Rate = penaltyRate?.day30Rate ?: return 0.0
            val penaltyRate = day30Rate / 100
            (totalLoanAmount ?: 0.0) * penaltyRate
        }

        in 31f..90f -> {
            val day3090Rate = penaltyRate?.day3090Rate ?: return 0.0
            val penaltyRate = day3090Rate / 100
            (totalLoanAmount ?: 0.0) * penaltyRate
        }

        else -> {
            if (elapsedDays > 90) {
                val day90Rate = penaltyRate?.day90Rate ?: return 0.0
                val penaltyRate = day90Rate / 100
                (totalLoanAmount ?: 0.0) * penaltyRate
            } else {
                0.0
            }
        }
    }
}

fun calculateInterestAfterPenalty(
    penaltyRate: PenaltyRateInfo?,
    totalLoanAmount: Double?,
    elapsedDays: Float
): Double {
    // The penalty rate is a percentage per 30-day period, compounded over elapsedDays / 30
    // periods. E.g. 2% for 60 days on 1,000: (1.02^2 − 1) × 1,000 = 40.4.
    val principal = totalLoanAmount ?: 0.0
    val rate = (penaltyRate?.penaltyInterestRate?.let { it / 100 } ?: 0.0)
    val period = elapsedDays / 30.0
    return InterestCalcLogic(principal, rate, period).compoundInterest()
}

/**
 * Divides rate by 12 here, unlike compoundInterest and loanRepaymentCalculator, which apply rate
 * once per period as given.
 */
fun InterestCalcLogic.simpleInterest(): Double = principal * (rate / 12) * period

fun InterestCalcLogic.compoundInterest(): Double =
    ((1 + rate).pow(period) - 1) * principal

/**
 * Annuity payment per period, P·r / (1 − (1 + r)^−n); a rate of 0 makes numerator and denominator
 * both zero, giving NaN.
 */
fun InterestCalcLogic.loanRepaymentCalculator(): Double =
    principal * rate / (1 - (1 + rate).pow(-1.0 * period))

/**
 * Monthly compounding of a yearly percentage: P × (1 + rate/1200)^months − P. E.g. 10,000 at 12%
 * for 2 months: 10,000 × 1.01^2 − 10,000 = 201.
 */
private fun calculateCompoundInterest(principal: Double, rate: Double, duration: Int): Double {
    return (principal * (1 + (rate / 12 / 100)).pow(duration.toDouble())) - principal
}

private fun calculateAmortizationInterest(
    principal: Double,
    rate: Double,
    duration: Int,
    noDays: Int
): Double {
    // Compounds daily at rate/360/100 over noDays rather than over duration.
    return (principal * (1 + (rate / 360 / 100)).pow(noDays.toDouble())) - principal
}


fun calculateInterestAmount(
    totalAmount: Double,
    interestInfo: InterestRateInfo,
    downPayment: Double,
    noDays: Int
): Double {
    Logger.e(TAG, "Interest Type: ${interestInfo.interestType}")
    // The down payment is added to totalAmount unless includeDownPayment is 0; a null flag, amount
    // or period throws at !!.
    val principal =
        if (interestInfo.includeDownPayment!!.toInt() == 0) totalAmount else totalAmount + downPayment
    Logger.e(
        TAG,
        "original principal: $totalAmount principal $principal interstType: ${interestInfo.interestType} noDays: $noDays interst rate info: $interestInfo"

    )
    // Uses the same type codes as calculateInterest, but the amortization case compounds daily
    // instead of accruing linearly.
    return when (interestInfo.interestType?.toInt()) {
        1 -> calculateSimpleInterest(
            principal = principal,
            rate = interestInfo.amount!!,
            duration = interestInfo.interestPeriod!!
        )

        2 -> calculateCompoundInterest(
            principal = principal,
            rate = interestInfo.amount!!,
            duration = interestInfo.interestPeriod!!
        )

        3 -> calculateAmortizationInterest(
            principal = principal,
            rate = interestInfo.amount!!,
            duration = interestInfo.interestPeriod!!,
            noDays = noDays
        )

        else -> 0.0
    }
}

private fun calculateSimpleInterest(principal: Double, rate: Double, duration: Int): Double {
    return (principal * rate * duration) / 1200
}

fun formatNumberWithThousands(input: String): String {
    // Always two decimals with US grouping, e.g. "1234.5" becomes "1,234.50"; text that does not
    // parse as a number is returned unchanged.
    return try {
        val number = input.toDouble()
        val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        formatter.format(number)
    } catch (e: NumberFormatException) {
        input // Return the input as is if it's not a valid number
    }
}


/**
 * Picks a digit count uniformly in minLen..maxLen, then a number with exactly that many digits,
 * e.g. length 3 gives 100 to 999; length 1 starts at 0 so 0 is possible.
 */
fun generateRandomInt(minLen: Int = 1, maxLen: Int = 6): Int {
    require(minLen in 1..maxLen) { "Invalid length range: minLen=$minLen, maxLen=$maxLen" }
    val len = Random.nextInt(minLen, maxLen + 1)

    val start = if (len == 1) 0 else 10.0.pow(len - 1).toInt()
    val endExclusive = 10.0.pow(len).toInt()

    return Random.nextInt(start, endExclusive)
}
