/*
 * Converts an epoch-millisecond instant to an Ethiopian date: its Gregorian date in the given zone
 * becomes a Julian Day Number, and the offset day count is split into 1461-day four-year cycles
 * and 30-day months.
 */
package com.brivofen.evoucher.change.domain.util

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

fun convertMillisToEthiopian(
    dateMillis: Long,
    zone: TimeZone = TimeZone.getDefault()
): EthiopianDate {
    val cal = Calendar.getInstance(zone, Locale.US).apply {
        timeInMillis = dateMillis
    }

    val y = cal.get(Calendar.YEAR)
    val m = cal.get(Calendar.MONTH) + 1
    val d = cal.get(Calendar.DAY_OF_MONTH)

    val a = (14 - m) / 12
    val y2 = y + 4800 - a
    val m2 = m + 12 * a - 3

    val jdn = d + (153 * m2 + 2) / 5 +
            365L * y2 +
            y2 / 4 -
            y2 / 100 +
            y2 / 400 -
            32045L

    val ethJdnOffset = 1723856L
    val ethJdn = jdn - ethJdnOffset

    val r = ethJdn
    val n = r / 1461
    val s = r % 1461

    // min caps the year index at 3, so the last day of a cycle stays in its fourth year; month 13
    // then holds that year's final five or six days.
    val leapCycle = min(s / 365, 3L)
    val year = 4 * n + leapCycle

    val dayOfYear = s - (leapCycle * 365)

    val month = dayOfYear / 30 + 1
    val day = dayOfYear % 30 + 1

    return EthiopianDate(
        year = year.toInt(),
        month = month.toInt(),
        day = day.toInt()
    )
}
