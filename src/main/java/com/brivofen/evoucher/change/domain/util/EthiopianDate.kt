package com.brivofen.evoucher.change.domain.util

import java.util.Locale

/**
 * A date of the Ethiopian calendar; month runs from 1 (Meskerem) to 13 (Pagume).
 */
data class EthiopianDate(
    val year: Int,
    val month: Int,
    val day: Int
) {

    val monthName: String
        get() = MONTHS.getOrElse(month - 1) { "Unknown" }

    /**
     * Replaces yyyy, MM and dd in the pattern: "MM dd, yyyy" gives "01 12, 2016".
     */
    fun format(pattern: String): String = pattern
        .replace("yyyy", year.toString())
        .replace("MM", String.format(Locale.US, "%02d", month))
        .replace("dd", String.format(Locale.US, "%02d", day))

    /**
     * E.g. "Meskerem 12, 2016".
     */
    fun formatWithMonthName(): String = "$monthName $day, $year"

    companion object {
        private val MONTHS = listOf(
            "Meskerem", "Tikimt", "Hidar", "Tahsas", "Tir", "Yekatit", "Megabit",
            "Miyazya", "Ginbot", "Sene", "Hamle", "Nehase", "Pagume"
        )
    }
}

fun Long.convertMillisToEthiopian(): EthiopianDate = convertMillisToEthiopian(this)
