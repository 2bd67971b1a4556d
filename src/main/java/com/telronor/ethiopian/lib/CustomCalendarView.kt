/*
 * Keeps the shown month and the selected day as Ethiopic LocalDate values, and redraws the grid
 * through showMonth. showMonth is called by the arrows, by setRange, by setSelectedDate and once
 * at construction. It pulls the month back inside the range, writes the Ethiopic month name and
 * the Gregorian months the month spans into the header, dims the arrows at the ends, and hands the
 * month's first day and length to MonthAdapter. MonthAdapter turns that into cells and styles each
 * one by comparing it with selectedDate, today and the range. A tap on the grid changes only
 * selectedDate and redraws the cells.
 */
package com.telronor.ethiopian.lib

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telronor.ethiopian.lib.databinding.CalendarViewBinding
import com.telronor.ethiopian.lib.databinding.CellLayoutBinding
import org.joda.time.LocalDate
import org.joda.time.chrono.EthiopicChronology
import org.joda.time.chrono.GregorianChronology

/**
 * A month of the Ethiopian calendar as a grid of days, Sunday first, each day with its Gregorian
 * day of month below it. The arrows move by month and by year within the allowed range; a tap on
 * a day inside the range selects it.
 */
class CustomCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val ethiopicChronology = EthiopicChronology.getInstance()
    private val gregorianChronology = GregorianChronology.getInstance()
    private val binding = CalendarViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once at construction in the default time zone, so the today ring and the default
     * selection stay on that day for as long as the view exists.
     */
    private val today = LocalDate.now(ethiopicChronology)
    private val monthAdapter = MonthAdapter()

    private var minDate: LocalDate? = null
    private var maxDate: LocalDate? = null
    /**
     * Always the first day of a month: the arrows step from a first day, and showMonth only ever
     * stores a first day. The range checks compare it against the first days of the bound months.
     */
    private var shownMonth = today.withDayOfMonth(1)
    private var selectedDate = today
    private var primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)

    /**
     * The selected day as the epoch millis of its start in the default time zone.
     */
    val selectedDateInMs: Long
        get() = selectedDate.toDateTimeAtStartOfDay().millis

    init {
        orientation = VERTICAL
        binding.calendarGrid.adapter = monthAdapter
        // Blank cells return null and are ignored. A day is taken as it is, with no clamp, because
        // days outside the range are disabled in the adapter.
        binding.calendarGrid.setOnItemClickListener { _, _, position, _ ->
            monthAdapter.getItem(position)?.let {
                selectedDate = it
                monthAdapter.notifyDataSetChanged()
            }
        }
        // A step past the range is pulled back by showMonth to the first or last allowed month, so
        // a year arrow near an end lands on that end month.
        binding.previousMonthButton.setOnClickListener { showMonth(shownMonth.minusMonths(1)) }
        binding.nextMonthButton.setOnClickListener { showMonth(shownMonth.plusMonths(1)) }
        binding.previousYearButton.setOnClickListener { showMonth(shownMonth.minusYears(1)) }
        binding.nextYearButton.setOnClickListener { showMonth(shownMonth.plusYears(1)) }
        showMonth(shownMonth)
    }

    /**
     * Limits the selectable days to those from minMs to maxMs (epoch millis, both days included).
     */
    fun setRange(minMs: Long, maxMs: Long) {
        // Each bound becomes the Ethiopic day holding that instant in the default time zone; the
        // time of day is dropped, which makes both end days selectable.
        minDate = LocalDate(minMs, ethiopicChronology)
        maxDate = LocalDate(maxMs, ethiopicChronology)
        // Moves the current selection inside the new range; the shown month is kept unless it now
        // falls outside.
        selectedDate = clamp(selectedDate)
        showMonth(shownMonth)
    }

    /**
     * Selects the day holding dateInMs, moved into the allowed range, and shows its month.
     */
    fun setSelectedDate(dateInMs: Long) {
        // The clamped day decides the month shown, so a date before minMs opens on the month
        // holding minDate.
        selectedDate = clamp(LocalDate(dateInMs, ethiopicChronology))
        showMonth(selectedDate.withDayOfMonth(1))
    }

    /**
     * Colour of the selection and of today's ring; 0 keeps the colorPrimary default.
     */
    fun setPrimaryColor(color: Int) {
        if (color != 0) {
            primaryColor = color
            monthAdapter.notifyDataSetChanged()
        }
    }

    private fun clamp(date: LocalDate): LocalDate {
        // Each bound applies only when it is set, so a null bound leaves that side open.
        minDate?.let { if (date.isBefore(it)) return it }
        maxDate?.let { if (date.isAfter(it)) return it }
        return date
    }

    /**
     * An unset bound makes its let yield null, and null != false, so that side counts as met.
     */
    private fun isInRange(date: LocalDate): Boolean =
        minDate?.let { !date.isBefore(it) } != false && maxDate?.let { !date.isAfter(it) } != false

    private fun showMonth(month: LocalDate) {
        // The bounds are compared by month start, so a month that holds a range end only in part
        // is still reachable.
        val firstMonth = minDate?.withDayOfMonth(1)
        val lastMonth = maxDate?.withDayOfMonth(1)
        shownMonth = when {
            firstMonth != null && month.isBefore(firstMonth) -> firstMonth
            lastMonth != null && month.isAfter(lastMonth) -> lastMonth
            else -> month
        }
        // Stepping to the next month and back one day gives the real last day for any month
        // length, including the short thirteenth month.
        val monthEnd = shownMonth.plusMonths(1).minusDays(1)
        binding.monthDisplayEC.text =
            "${resources.getString(MONTH_NAMES[shownMonth.monthOfYear - 1])} ${shownMonth.year}"
        val gregorianStart = toGregorian(shownMonth)
        val gregorianEnd = toGregorian(monthEnd)
        // When both ends fall in one Gregorian year, that year is written once, after the second
        // month name; otherwise each end carries its own year.
        binding.mothDisplayGC.text = if (gregorianStart.year == gregorianEnd.year) {
            "${gregorianStart.toString("MMM")} - ${gregorianEnd.toString("MMM yyyy")}"
        } else {
            "${gregorianStart.toString("MMM yyyy")} - ${gregorianEnd.toString("MMM yyyy")}"
        }
        // Month and year arrows share one test, because showMonth pulls any overshoot back to the
        // end month.
        setArrowEnabled(binding.previousMonthButton, firstMonth == null || shownMonth.isAfter(firstMonth))
        setArrowEnabled(binding.previousYearButton, firstMonth == null || shownMonth.isAfter(firstMonth))
        setArrowEnabled(binding.nextMonthButton, lastMonth == null || shownMonth.isBefore(lastMonth))
        setArrowEnabled(binding.nextYearButton, lastMonth == null || shownMonth.isBefore(lastMonth))
        // The last day's day-of-month is the number of days in the shown month.
        monthAdapter.showMonth(shownMonth, monthEnd.dayOfMonth)
    }

    private fun setArrowEnabled(arrow: View, enabled: Boolean) {
        arrow.isEnabled = enabled
        arrow.alpha = if (enabled) 1f else 0.3f
    }

    /**
     * Converts through the start of day in the default zone, giving the Gregorian civil day for
     * the same instant.
     */
    private fun toGregorian(date: LocalDate): LocalDate =
        date.toDateTimeAtStartOfDay().withChronology(gregorianChronology).toLocalDate()

    /**
     * The cells of one month: blanks before the first day so that it falls under its weekday,
     * then one cell per day.
     */
    private inner class MonthAdapter : BaseAdapter() {
        private var days: List<LocalDate?> = emptyList()

        fun showMonth(first: LocalDate, dayCount: Int) {
            // Joda numbers Monday 1 to Sunday 7; the grid starts on Sunday.
            val blanks = first.dayOfWeek % 7
            // A month that starts on a Wednesday (Joda 3) gets three blanks, for Sunday to
            // Tuesday; one that starts on a Sunday (7) gets none.
            days = List(blanks) { null } + List(dayCount) { first.plusDays(it) }
            notifyDataSetChanged()
        }

        override fun getCount(): Int = days.size

        override fun getItem(position: Int): LocalDate? = days[position]

        override fun getItemId(position: Int): Long = position.toLong()

        // Disabled positions are blanks and out-of-range days, and they never reach the grid's
        // item click listener.
        override fun isEnabled(position: Int): Boolean = days[position]?.let { isInRange(it) } == true

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The cell binding is kept as the root's tag, so a recycled view reuses it instead of
            // being inflated again.
            val cell = convertView?.tag as? CellLayoutBinding
                ?: CellLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .also { it.root.tag = it }
            val date = days[position]
            if (date == null) {
                // A recycled cell may come back as a blank; the day path below makes it visible
                // again.
                cell.root.visibility = View.INVISIBLE
                return cell.root
            }
            val selected = date == selectedDate
            cell.root.visibility = View.VISIBLE
            // Days outside the range stay in the grid, faded.
            cell.root.alpha = if (isInRange(date)) 1f else 0.3f
            cell.calendarDateId.text = date.dayOfMonth.toString()
            cell.calendarDateIdGreg.text = toGregorian(date).dayOfMonth.toString()
            cell.calendarDateId.setTextColor(
                ContextCompat.getColor(context, if (selected) R.color.colorWhite else R.color.colorBlack)
            )
            cell.selectedDate.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            cell.selectedDate.setColorFilter(primaryColor)
            cell.todayDate.visibility = if (date == today) View.VISIBLE else View.INVISIBLE
            cell.todayDate.setColorFilter(primaryColor)
            return cell.root
        }
    }

    private companion object {
        /**
         * Indexed by monthOfYear - 1, which covers 13 months in the Ethiopic chronology.
         */
        val MONTH_NAMES = intArrayOf(
            R.string.month1, R.string.month2, R.string.month3, R.string.month4, R.string.month5,
            R.string.month6, R.string.month7, R.string.month8, R.string.month9, R.string.month10,
            R.string.month11, R.string.month12, R.string.month13
        )
    }
}
