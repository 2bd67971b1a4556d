/*
 * Checks the store's stock balance screen. Balance rows are seeded three days back and one day
 * back. Today shows the newer balances carried forward, and a day picked on the date picker's
 * wheels shows the older ones. turn taps a wheel until it stands on an index. The test computes
 * those indexes from the Ethiopic date two days back, then compares the picker's text with the
 * screen's selected date and with the picker's months array.
 */
package com.brivofen.evoucher.change.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brivofen.evoucher.change.R
import com.meldevex.datepicker.R as PickerR
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceFragment
import com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceViewModel
import com.fenrino.datepicker.DateRagePicker
import com.fenrino.datepicker.view.WheelView
import org.joda.time.DateTime
import org.joda.time.chrono.EthiopicChronology
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stock balance view shows a day picked in the date picker and carries the last balance forward to a day with none. */
@RunWith(RobolectricTestRunner::class)
class StockBalanceJobTest : StockJobsSupport() {

    /** Taps a wheel above or below its middle, as a person does, until it stands on [target]. */
    private fun turn(wheel: WheelView, target: Int) {
        // One item is taken as a fifth of the wheel's height, so a tap that many steps off the
        // middle moves the wheel that many items.
        val step = wheel.height / 5f
        while (wheel.currentItem != target) {
            // The offset is clamped to two steps: from index 0 toward 7 each tap lands two steps
            // below the middle, and the loop repeats until the index matches.
            val y = wheel.height / 2f + (target - wheel.currentItem).coerceIn(-2, 2) * step
            val t = SystemClock.uptimeMillis()
            // Down and up at the same point, 50 ms apart, make a tap rather than a drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
        }
    }

    @Test
    fun showsAPickedDayAndCarriesTheLastBalanceForward() {
        login("mpc.store")
        seedCommodities()
        // Rows three days back hold 12 and 7, and rows one day back hold 20 and 9; nothing is
        // seeded for two days back or today.
        seedStock(1, 12.0, daysAgo = 3)
        seedStock(2, 7.0, daysAgo = 3)
        seedStock(1, 20.0, daysAgo = 1)
        seedStock(2, 9.0, daysAgo = 1)
        val fragment = home(R.id.nav_inputReceived).fragment as InputEndingBalanceFragment
        val viewModel = ViewModelProvider(fragment)[InputEndingBalanceViewModel::class.java]
        // Today has no rows yet: yesterday's balances are carried forward.
        waitUntil { viewModel.storeBalances.value?.map { it.openingBalance } ?.toSet() == setOf(20.0, 9.0) }

        fragment.requireView().findViewById<View>(R.id.input_balance_btn_date_picker).performClick()
        waitUntil { fragment.childFragmentManager.fragments.any { it is DateRagePicker && it.view != null } }
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<DateRagePicker>().first()
        // The picker is laid out so the wheels have the height turn's step is taken from.
        layOut(picker.requireView())
        val twoDaysAgo = DateTime().minusDays(2).withTimeAtStartOfDay().millis
        val day = DateTime(twoDaysAgo).withChronology(EthiopicChronology.getInstance())
        val thisYear = DateTime().withChronology(EthiopicChronology.getInstance()).year
        // Index 0 of the year wheel is taken as two years before the current Ethiopic year, so the
        // index is the year minus that start.
        turn(picker.requireView().findViewById(PickerR.id.from_years), day.year - (thisYear - 2))
        // The month and day wheels are zero-based against the Ethiopic month and day.
        turn(picker.requireView().findViewById(PickerR.id.from_months), day.monthOfYear - 1)
        turn(picker.requireView().findViewById(PickerR.id.from_dates), day.dayOfMonth - 1)
        val shown = picker.requireView().findViewById<TextView>(PickerR.id.select_date_show).text.toString()
        picker.requireView().findViewById<View>(PickerR.id.btn_select).performClick()

        // Two days back had no rows: the balances of three days back are carried to it and shown.
        waitUntil { viewModel.storeBalances.value?.map { it.openingBalance }?.toSet() == setOf(12.0, 7.0) }
        // Picking the day leaves two rows stored on it, one for each commodity.
        val (start, end) = KTimeUtil.dayBounds(twoDaysAgo)
        assertEquals(2, query("SELECT * FROM input_balance_table WHERE creation_date BETWEEN ? AND ?", start, end).size)
        assertEquals(shown, fragment.requireView().findViewById<TextView>(R.id.input_balance_selected_date).text.toString())
        // The shown text is the Ethiopic month name, day and year.
        assertEquals(app.resources.getStringArray(PickerR.array.months)[day.monthOfYear - 1] + " " + day.dayOfMonth + " " + day.year, shown)
    }
}
