/*
 * Converts epoch millisecond values into calendar boundaries and display values. The day-boundary
 * helpers work in one fixed business timezone, so a day's start and end do not shift with the
 * device setting. dayBounds calls startOfDay and then passes that result to endOfDayFromStart.
 * Each of those two helpers uses java.time on API 26 and above and Calendar below it, and both
 * branches compute the same instant. getLastDayOfMonthTimestamp and getCurrentDateTime use the
 * device default zone instead, and convertMillisToDates renders dates in the Ethiopic calendar
 * through Joda-Time.
 */
package com.brivofen.evoucher.change.data.util

import android.os.Build
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.chrono.EthiopicChronology

object KTimeUtil {
    /**
     * One zone ID is shared by startOfDay, endOfDayFromStart and epochDayLocal. The zone is UTC+3
     * with no daylight saving, so each business day lasts exactly 86,400,000 ms.
     */
    private const val BUSINESS_TZ_ID = "Africa/Nairobi"

    /**
     * Moves the timestamp to the last millisecond of its month in the device default zone. The day
     * is set to that month's actual maximum (28 to 31, so a leap-year February gives 29), and the
     * time is then set to 23:59:59.999.
     */
    fun getLastDayOfMonthTimestamp(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }
    /**
     * Returns (day, month name, year) for both values in the Ethiopic calendar, with disbursement
     * first and maturity second. The 13 names cover the twelve 30-day months plus the short Pagume
     * month.
     */
    fun convertMillisToDates(from: Long, to: Long?): Pair<Triple<Int, String, Int>, Triple<Int, String, Int>> {
        val chronology = EthiopicChronology.getInstance()
        val disDate = DateTime(from, chronology)
        // A null end value is handed to Joda as-is, which yields the current time
        val matDate = DateTime(to, chronology)

        val months = listOf("Meskerem", "Tikimt", "Hidar", "Tahsas", "Tir", "Yekatit", "Megabit", "Miyazya", "Ginbot", "Sene", "Hamle", "Nehase", "Pagume")

        fun DateTime.toTriple(): Triple<Int, String, Int> {
            val day = this.dayOfMonth
            // monthOfYear is 1-based (1 to 13 in this chronology), so subtracting 1 maps month 13
            // to index 12, Pagume. Any other value falls back to Unknown.
            val monthIndex = this.monthOfYear - 1
            val monthName =
                if (monthIndex in 0..months.lastIndex) months[monthIndex] else "Unknown"
            val year = this.year
            return Triple(day, monthName, year)
        }
        val disbursementTriple: Triple<Int, String, Int> = disDate.toTriple()
        val maturityTriple: Triple<Int, String, Int> = matDate.toTriple()

        return Pair(disbursementTriple, maturityTriple)
    }

    /** Returns the start and inclusive end epoch millis of the day containing [targetDate], in the business timezone. */
    fun dayBounds(targetDate: Long): Pair<Long, Long> {

        // The end is derived from this start rather than from targetDate, so both values describe
        // the same business day. For example, an instant at 22:00 UTC is 01:00 the next day
        // locally. The start is then that local day's 00:00 (21:00 UTC), and the end is 86,399,999
        // ms later.
        val start = startOfDay(targetDate)

        val end   = endOfDayFromStart(start)

        return start to end

    }

    /** Returns the start-of-day epoch millis for the day containing `millis`, in the business timezone. */
    fun startOfDay(millis: Long): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val zone = ZoneId.of(BUSINESS_TZ_ID)
            // Reading the local date and then asking for its start in the same zone yields local
            // midnight expressed as a UTC instant.
            java.time.Instant.ofEpochMilli(millis)
                .atZone(zone)
                .toLocalDate()
                .atStartOfDay(zone)
                .toInstant()
                .toEpochMilli()
        } else {
            // On API levels below 26, a Calendar built in the business zone applies the field
            // resets in local time. Clearing hour through millisecond therefore lands on the same
            // midnight as the java.time branch.
            val tz = TimeZone.getTimeZone(BUSINESS_TZ_ID)
            val cal = Calendar.getInstance(tz).apply {
                timeInMillis = millis
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            cal.timeInMillis
        }

    /** Given local startOfDay millis, returns next day's start minus 1ms. */
    fun endOfDayFromStart(dayStart: Long): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val zone = ZoneId.of(BUSINESS_TZ_ID)
            // Takes the next local date's start and subtracts 1 ms, giving the inclusive end of
            // the day. With a 21:00 UTC start, the result is 20:59:59.999 UTC on the following UTC
            // day.
            java.time.Instant.ofEpochMilli(dayStart)
                .atZone(zone)
                .toLocalDate()
                .plusDays(1)
                .atStartOfDay(zone)
                .toInstant()
                .toEpochMilli() - 1L
        } else {
            val tz = TimeZone.getTimeZone(BUSINESS_TZ_ID)
            val cal = Calendar.getInstance(tz).apply {
                // The fields are cleared again before a day is added. An input that is not exactly
                // midnight therefore still yields the end of its own day, not a point 24 hours
                // after the input.
                timeInMillis = dayStart
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Adding to DATE rolls over month and year ends, so the last day of a month
                // advances to the first of the next.
                add(Calendar.DATE, 1)
            }
            cal.timeInMillis - 1L
        }

    /** Whole days since the epoch for the given millis, in the business timezone. */
    fun epochDayLocal(dayStart: Long): Long =
        TimeUnit.MILLISECONDS.toDays(dayStart + TimeZone.getTimeZone(BUSINESS_TZ_ID).getOffset(dayStart))

    /** Returns current device time in yyyy-MM-dd HH:mm:ss. */
    fun getCurrentDateTime(): String {
        // Unlike the day helpers, this formats wall-clock time in the device default zone. Two
        // devices in different zones report different strings for the same instant.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            LocalDateTime.now().format(fmt)
        } else {
            // Creating a new SimpleDateFormat on each call avoids sharing that non-thread-safe
            // class between callers.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val now = Date()
            sdf.format(now)
        }
    }


}
