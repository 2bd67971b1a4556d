/*
 * Signs in as the report role, waits for Home to land on the report selection list, and opens
 * reports from its cards. One test checks that the farmers report fills both charts after a start
 * year is picked and the filters are applied. Another checks that picking a region leaves the
 * items of the commodity spinner unchanged. A third checks that a token expired on the stub server
 * sends the app back to MainActivity.
 */
package com.brivofen.evoucher.change.app

import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.reports.ReportSelectionFragment
import com.brivofen.evoucher.change.view.fragment.reports.ReportsFragment
import com.github.mikephil.charting.charts.Chart
import org.junit.Test
import org.junit.Assert.assertEquals
import androidx.lifecycle.ViewModelProvider
import com.brivofen.evoucher.change.view.fragment.reports.ReportsViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The report role lands on the report selection and sees the server's counts drawn on the charts. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsReportsTest : ReportsSupport() {
    /**
     * Returns Home with a lambda rather than a fragment, because the ReportsFragment exists only
     * after a card is tapped; the lambda reads the current fragment each time and yields null
     * until then.
     */
    private fun openFarmersReport(): Pair<com.brivofen.evoucher.change.view.activity.home.HomeActivity, () -> ReportsFragment?> {
        login("mob.report")
        val home = startHome()
        waitUntil { home.current() is ReportSelectionFragment && home.current()!!.view != null }
        val cards = home.current()!!.requireView().findViewById<RecyclerView>(R.id.reportListRecyclerView)
        waitDrawn { cards.findViewHolderForAdapterPosition(0) != null }
        return home to { home.current() as? ReportsFragment }
    }

    @Test
    fun farmersReportDrawsCountsAndGenders() {
        val (home, reports) = openFarmersReport()
        val cards = home.current()!!.requireView().findViewById<RecyclerView>(R.id.reportListRecyclerView)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Farmers
        waitUntil { reports()?.view != null }
        val view = reports()!!.requireView()
        // The seeded farmers enrolled in 2024: the user picks that year as the start and applies the filters.
        val fromYear = view.findViewById<Spinner>(R.id.spinnerFromYear)
        // first() throws if the spinner has no 2024 entry, so the seeded data must include that
        // year.
        fromYear.setSelection((0 until fromYear.count).first { fromYear.getItemAtPosition(it) == "2024" })
        waitDrawn { fromYear.selectedItem == "2024" }
        // Spinner selection callbacks run after layout, so a few more passes give the screen time
        // to take the year before Apply is pressed.
        repeat(3) { waitDrawn { true } }
        view.findViewById<View>(R.id.btnApplyFilters).performClick()
        // A chart with no data counts as zero entries, so both charts must have real entries
        // before the wait ends.
        waitDrawn {
            (view.findViewById<Chart<*>>(R.id.barChart).data?.entryCount ?: 0) > 0 &&
                (view.findViewById<Chart<*>>(R.id.pieChart).data?.entryCount ?: 0) > 0
        }
        println("Farmers report: ${visibleTexts(view)}")
    }

    @Test
    fun pickedRegionKeepsTheCommodityFilter() {
        val (home, reports) = openFarmersReport()
        val cards = home.current()!!.requireView().findViewById<RecyclerView>(R.id.reportListRecyclerView)
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Entitlements
        waitUntil { reports()?.view != null }
        val view = reports()!!.requireView()
        val inputs = view.findViewById<Spinner>(R.id.spinnerInputType)
        val region = view.findViewById<Spinner>(R.id.spinnerRegion)
        waitDrawn { inputs.count > 1 && region.count > 1 }
        // Re-reads the spinner on each call, so the snapshot taken before the region pick can be
        // compared with the list after it.
        val items = { (0 until inputs.count).map { inputs.getItemAtPosition(it) } }
        val commodities = items()
        region.setSelection(1)
        val viewModel = ViewModelProvider(reports()!!)[ReportsViewModel::class.java]
        waitDrawn { viewModel.zoneResult.value?.data != null }
        repeat(3) { waitDrawn { true } }
        assertEquals(commodities, items())
    }

    @Test
    fun expiredTokenReturnsToLogin() {
        val (home, _) = openFarmersReport()
        server.expireTokens()
        val cards = home.current()!!.requireView().findViewById<RecyclerView>(R.id.reportListRecyclerView)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil {
            // Each attempt moves the looper's clock on by 200 ms; nextStartedActivity removes the
            // intent it returns, so earlier starts are passed over until MainActivity's appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(home).nextStartedActivity?.component?.className == MainActivity::class.java.name
        }
    }
}
