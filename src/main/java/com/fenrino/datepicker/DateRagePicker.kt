/*
 * Shows a full-screen dialog of scroll wheels for picking an Ethiopic-calendar date range, or a
 * single date in single mode, and reports the choice as epoch millis. The optional
 * "fromDateMillis" and "toDateMillis" arguments bound the year list and trim the month and day
 * lists. The lower bound trims only the from wheels and the upper bound trims only the to wheels.
 * onCreate builds the shared year list, onViewCreated binds the views and wires each side's year,
 * month and day wheels, and every wheel change refreshes the summary text. Month and day wheel
 * indexes are turned back into values through loadStartMonth and the day lists that loadDates
 * records, so those must stay in step with the adapters.
 */
package com.fenrino.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.meldevex.datepicker.R
import com.fenrino.datepicker.adapter.ArrayWheelAdapter
import com.fenrino.datepicker.listener.OnDateSelectedListener
import com.fenrino.datepicker.listener.OnItemSelectedListener
import com.fenrino.datepicker.view.WheelView
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.chrono.EthiopicChronology
import org.joda.time.chrono.GregorianChronology

class DateRagePicker : DialogFragment() {

    private val gregorianChronology = GregorianChronology.getInstance()
    private val ethiopicChronology = EthiopicChronology.getInstance()
    /**
     * Today in Ethiopic fields. It is the initial date of either side when that side has no bound,
     * and the centre of the default year range.
     */
    private val now = LocalDate.now(ethiopicChronology)

    /**
     * Optional bounds in epoch millis, read from the arguments. A null value means that side is
     * unbounded.
     */
    private var fromDateMillis: Long? = null
    private var toDateMillis: Long? = null

    /**
     * Number of Ethiopic months. It is the last month of any year the upper bound does not cap.
     */
    private val MAX_MONTH = 13
    /**
     * Read in onViewCreated, showSelected and onSelectDate, so it must be set before the view is
     * created.
     */
    private var singleDateMode: Boolean = false

    fun setSingleDateMode(enabled: Boolean){
        this.singleDateMode=enabled
    }

    /**
     * Reads the lower bound's instant as Ethiopic year, month and day fields. The from wheels
     * start on that date, or on today when there is no bound.
     */
    private fun getInitialFromDate(): LocalDate =
        fromDateMillis
            ?.let {
                DateTime(it, gregorianChronology)
                    .withChronology(ethiopicChronology)
                    .toLocalDate()
            }
            ?: now


    /**
     * Counterpart for the to wheels, based on the upper bound.
     */
    private fun getInitialToDate(): LocalDate =
        toDateMillis
            ?.let {
                DateTime(it, gregorianChronology)
                    .withChronology(ethiopicChronology)
                    .toLocalDate()
            }
            ?: now

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The containsKey check keeps an absent key as null instead of the 0 that getLong returns
        // by default, which would bound the range at the epoch.
        fromDateMillis = arguments?.takeIf { it.containsKey("fromDateMillis") }?.getLong("fromDateMillis")
        toDateMillis = arguments?.takeIf { it.containsKey("toDateMillis") }?.getLong("toDateMillis")

        // The style is set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
        // Years run from the lower bound's Ethiopic year to the upper bound's. With no bounds and
        // today in year 2016, the list is 2014 to 2021.
        val loadYearStart = fromDateMillis
            ?.let {
                DateTime(it, gregorianChronology)
                    .withChronology(ethiopicChronology)
                    .year
            }
            ?: now.year - 2
        val loadYearEnd = toDateMillis
            ?.let {
                DateTime(it, gregorianChronology)
                    .withChronology(ethiopicChronology)
                    .year
            }
            ?: now.year + 5

        // Both year wheels share this adapter, so an index from either wheel maps to a year
        // through it.
        loadYears = ArrayWheelAdapter((loadYearStart..loadYearEnd).toList())
    }

    override fun onStart() {
        super.onStart()

        // The dialog's window exists by this point, so full-screen sizing is applied here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private lateinit var rootView: View
    private var onDateSelectedListener: OnDateSelectedListener? = null


    private lateinit var loadYears: ArrayWheelAdapter<Int>
    private lateinit var loanMonths: ArrayWheelAdapter<String>
    private lateinit var fromYears: WheelView
    private lateinit var fromMonths: WheelView
    private lateinit var fromDates: WheelView
    private lateinit var toYears: WheelView
    private lateinit var toMonths: WheelView
    private lateinit var toDates: WheelView
    private lateinit var fromTextView: TextView
    private lateinit var toTextView: TextView
    private lateinit var selectDateShow: TextView
    private lateinit var dateRange: TextView


    private lateinit var fromMonthList: List<String>
    private lateinit var fromDayList: List<Int>
    private lateinit var toMonthList: List<String>
    private lateinit var toDayList: List<Int>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.date_range_picker, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        // initView assigns the lateinit view fields that the wheel setup below reads, so it must
        // run first.
        initView()
        // The hidden to wheels are still set up below, so toMonthList and toDayList get
        // initialized for showSelected and onSelectDate.
        if (singleDateMode){

            toYears.visibility=View.GONE
            toMonths.visibility=View.GONE
            toDates.visibility=View.GONE
            fromTextView.visibility=View.GONE
            toTextView.visibility=View.GONE

        }
        formDateSelected()
        toDateSelected()


        // Deferred to the view's message queue, so it runs after this method returns.
        view.post {
            showSelected()
        }

    }


    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        onDateSelectedListener = listener
    }


    /**
     * Also wires the buttons: Select reports the choice and then dismisses, while Close only
     * dismisses.
     */
    private fun initView() {
        val loadMonths = requireContext().resources.getStringArray(R.array.months).toList()
        loanMonths = ArrayWheelAdapter(loadMonths)

        fromYears = rootView.findViewById(R.id.from_years)
        fromMonths = rootView.findViewById(R.id.from_months)
        fromDates = rootView.findViewById(R.id.from_dates)
        toYears = rootView.findViewById(R.id.to_years)
        toMonths = rootView.findViewById(R.id.to_months)
        toDates = rootView.findViewById(R.id.to_dates)
        selectDateShow = rootView.findViewById(R.id.select_date_show)
        dateRange = rootView.findViewById(R.id.date_range)
        fromTextView = rootView.findViewById(R.id.form_text)
        toTextView = rootView.findViewById(R.id.to_text)

        rootView.findViewById<Button>(R.id.btn_close).setOnClickListener {
            dismiss()
        }

        rootView.findViewById<Button>(R.id.btn_select).setOnClickListener {

            onSelectDate()
            dismiss()
        }
    }

    /**
     * Fills the from wheels for the initial from year, then wires listeners. A year change resets
     * the month and day wheels to the first allowed entries, and a month change rebuilds the days.
     */
    private fun formDateSelected() {
        val startYear = getInitialFromDate().year

        fromMonthList = loadMonthList(startYear, true)

        fromYears.setAdapter(loadYears)
        fromYears.setLoop(false)
        fromYears.currentItem = loadYears.indexOf(startYear)

        fromMonths.setAdapter(ArrayWheelAdapter(fromMonthList))
        fromMonths.setLoop(false)
        // The wheel index is the month minus the first allowed month. With no lower bound in that
        // year, month 6 gives index 5; with the bound in month 4, month 6 gives index 2.
        fromMonths.currentItem =
            getInitialFromDate().monthOfYear - loadStartMonth(startYear, true)

        // loadDates also records fromDayList, which showSelected and onSelectDate index by wheel
        // position.
        fromDates.setAdapter(loadDates(getInitialFromDate().monthOfYear, startYear, true))
        fromDates.setLoop(false)
        fromDates.currentItem = 0

        fromYears.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val year = loadYears.getItem(index)
                fromMonthList = loadMonthList(year, true)
                fromMonths.setAdapter(ArrayWheelAdapter(fromMonthList))
                // A new year may start at a different month, so both wheels restart at their first
                // item.
                fromMonths.currentItem = 0
                fromDates.setAdapter(loadDates(loadStartMonth(year, true), year, true))
                fromDates.currentItem = 0

                showSelected()
            }
        })


        fromMonths.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {


                // For example, with the lower bound in month 4 of the shown year, index 2 gives
                // month 6. In any other year the list starts at month 1, so index 2 gives month 3.
                val numberOfMonths =
                    loadStartMonth(loadYears.getItem(fromYears.currentItem), true) + index
                val year = loadYears.getItem(fromYears.currentItem)

                fromDates.setAdapter(loadDates(numberOfMonths, year, true))
                fromDates.currentItem = 0
                showSelected()
            }
        })

        fromDates.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                showSelected()
            }
        })


    }

    /**
     * Mirrors formDateSelected for the to wheels using the upper bound. Their month lists start at
     * month 1, because loadStartMonth applies the bound only when isFrom is true.
     */
    private fun toDateSelected() {
        val startYear = getInitialToDate().year

        toMonthList = loadMonthList(startYear, false)

        toYears.setAdapter(loadYears)
        toYears.setLoop(false)
        toYears.setCurrentItem(loadYears.indexOf(startYear))


        toMonths.setAdapter(ArrayWheelAdapter(toMonthList))
        toMonths.setLoop(false)
        toMonths.setCurrentItem(
            getInitialToDate().monthOfYear - loadStartMonth(startYear, false)
        )


        toDates.setAdapter(loadDates(getInitialToDate().monthOfYear, startYear, false))
        toDates.setLoop(false)
        toDates.setCurrentItem(0)


        toYears.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val year = loadYears.getItem(index)
                toMonthList = loadMonthList(year, false)

                toMonths.setAdapter(ArrayWheelAdapter(toMonthList))
                toMonths.setCurrentItem(0)

                toDates.setAdapter(loadDates(loadStartMonth(year, false), year, false))
                toDates.setCurrentItem(0)

                showSelected()
            }
        })

        toMonths.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val numberOfMonths =
                    loadStartMonth(loadYears.getItem(toYears.currentItem), false) + index
                val year = loadYears.getItem(toYears.currentItem)

                toDates.setAdapter(loadDates(numberOfMonths, year, false))
                toDates.setCurrentItem(0)
                showSelected()
            }
        })

        toDates.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                showSelected()
            }
        })

    }

    /**
     * Slices the month names from the first to the last allowed month. With the lower bound in
     * month 4 of this year on the from side, this is subList(3, 13), months 4 to 13. On the to
     * side in the upper bound's year with month 9, it is subList(0, 9). The months array needs at
     * least 13 names when the year is uncapped.
     */
    private fun loadMonthList(
        year: Int,
        isFrom: Boolean,
    ): List<String> {

        val month = requireContext().resources.getStringArray(R.array.months).toList()

        return month.subList(
            loadStartMonth(year, isFrom) - 1,
            loadEndMonth(year, isFrom)
        )
    }

    /**
     * Returns the lower bound's Ethiopic month only for the from side in the bound's year, and 1
     * otherwise.
     */
    private fun loadStartMonth(
        year: Int,
        isFrom: Boolean,
    ): Int {


        return fromDateMillis
            ?.takeIf { isFrom }
            ?.let {
                DateTime(it, gregorianChronology)
                    .withChronology(ethiopicChronology)
            }
            ?.takeIf { it.year == year }
            ?.monthOfYear
            ?: 1
    }


    /**
     * Returns the upper bound's month only for the to side in the bound's year, and MAX_MONTH
     * otherwise.
     */
    private fun loadEndMonth(
        year: Int,
        isFrom: Boolean,
    ): Int {

        return toDateMillis
            ?.takeIf { !isFrom }
            ?.let {
                DateTime(it, gregorianChronology)
                    .withChronology(ethiopicChronology)
            }
            ?.takeIf { it.year == year }
            ?.monthOfYear
            ?: MAX_MONTH
    }

    private fun loadDates(month: Int, year: Int, isFrom: Boolean): ArrayWheelAdapter<Int> {
        val lastDay = if (month == 13) {
            // The 13th month has a 6th day only in leap years
            try {
                // Building day 6 throws in a non-leap year, which selects 5.
                LocalDate(year, 13, 6, ethiopicChronology)
                6
            } catch (e: IllegalArgumentException) {

                5
            }
        } else {
            // For months 1 to 12 the Ethiopic chronology gives 30 days.
            val maxDay = LocalDate(year, month, 1, ethiopicChronology)
                .dayOfMonth().maximumValue
            maxDay
        }

        val startDateMillis = fromDateMillis
        val startDate = startDateMillis
            ?.takeIf { isFrom }
            ?.let { DateTime(it, gregorianChronology).withChronology(ethiopicChronology) }

        // With the lower bound on day 10 of this same year and month, the from list is 10 to 30.
        // Any other month starts at 1.
        val startDay = startDate
            ?.takeIf { it.year == year && it.monthOfYear == month }
            ?.dayOfMonth
            ?: 1


        val endDate = toDateMillis
            ?.takeIf { !isFrom }
            ?.let { DateTime(it, gregorianChronology).withChronology(ethiopicChronology) }

        // The upper bound caps the to side the same way, so a bound on day 12 of that month gives
        // 1 to 12.
        val endDay = endDate
            ?.takeIf { it.year == year && it.monthOfYear == month }
            ?.dayOfMonth
            ?: lastDay


        // The list is recorded so that selection and the summary can turn a wheel index back into
        // a day. That holds only while every day adapter comes from here.
        val day = (startDay..endDay).toList()
        if (isFrom) {
            fromDayList = day
        } else {
            toDayList = day
        }


        return ArrayWheelAdapter(day)
    }


    /**
     * Turns the wheel indexes into values. The year comes from the shared list, the month is the
     * first allowed month plus the index, and the day comes from the recorded list.
     */
    private fun onSelectDate() {


        val fromYear = loadYears.getItem(fromYears.currentItem)
        val toYear = loadYears.getItem(toYears.currentItem)

        val fromMonth = loadStartMonth(fromYear, true) + fromMonths.currentItem
        val toMonth = loadStartMonth(toYear, false) + toMonths.currentItem

        val fromDay = fromDayList[fromDates.currentItem]
        // Midnight of the chosen Ethiopic day in the chronology's default time zone.
        val ethiopicFromDate =
            DateTime(fromYear, fromMonth, fromDay, 0, 0, ethiopicChronology)

        val toDay = toDayList[toDates.currentItem]
        val ethiopicToDate =
            DateTime(toYear, toMonth, toDay, 0, 0, ethiopicChronology)


        // Changing the chronology keeps the same instant, so these are the millis of that Ethiopic
        // midnight.
        val gregorianFromMillis =
            ethiopicFromDate.withChronology(gregorianChronology).millis
        // Single mode reports the same instant for both ends.
        val gregorianToMillis =
            if (singleDateMode) gregorianFromMillis else ethiopicToDate.withChronology(gregorianChronology).millis

        // The listener receives the summary text as it is shown at the moment of selection.
        val formattedDate = selectDateShow.text.toString()

        onDateSelectedListener?.onDateSelected(gregorianFromMillis, gregorianToMillis, formattedDate)
    }


    private fun showSelected() {

        if (singleDateMode) {
            // The posted call can run after the fragment is detached, and getString needs an
            // attached fragment.
            if (!isAdded) return
            val fromYear = loadYears.getItem(fromYears.currentItem)
            // Builds the text as "month day year" from the visible month name, the recorded day
            // and the shared year list.
            val fromFormat =
                fromMonthList[fromMonths.currentItem] + ' ' + fromDayList[fromDates.currentItem] + ' ' + fromYear

            selectDateShow.text = fromFormat
            dateRange.text = getString(R.string.select_day)
        } else {
            if (!isAdded) return
            val fromYear = (loadYears.getItem(fromYears.currentItem))
            val toYear = loadYears.getItem(toYears.currentItem)

            val fromFormat =
                fromMonthList[fromMonths.currentItem] + ' ' + fromDayList[fromDates.currentItem]
            val toFormat =
                toMonthList[toMonths.currentItem] + ' ' + toDayList[toDates.currentItem]
            // The range text fills the show_date_selected resource with both "month day year"
            // strings.
            val selectedDate = getString(
                R.string.show_date_selected,
                "$fromFormat $fromYear",
                "$toFormat $toYear"
            )
            selectDateShow.text = selectedDate
        }
    }

}
