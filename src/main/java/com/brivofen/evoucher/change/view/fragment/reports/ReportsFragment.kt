/*
 * Shows one of four reports, chosen by the lowercase reportType navigation argument: farmers,
 * entitlements, redemptions or commodities. Each report is drawn as bar, grouped bar, pie and line
 * charts plus a totals summary. onViewCreated first sets the filter defaults, then starts the
 * first fetches through ReportsViewModel and registers one observer per LiveData. While a result
 * loads, its observer shows a shimmer placeholder in place of its section; when data arrives it
 * draws it through a chart setup method, and on error it shows the error and, for an expired
 * token, queues a single redirect to MainActivity. The filter widgets only write the selected*
 * fields, and the Apply button validates the year range and calls makeApiCalls, which reads those
 * fields at call time.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CommodityPriceAverageAllRegions
import com.brivofen.evoucher.change.data.model.Entitlement
import com.brivofen.evoucher.change.data.model.FarmerCountryCount
import com.brivofen.evoucher.change.data.model.GenderDistribution
import com.brivofen.evoucher.change.data.model.PriceAverage
import com.brivofen.evoucher.change.data.model.RedemptionDetail
import com.brivofen.evoucher.change.data.model.Region
import com.brivofen.evoucher.change.data.model.Zone
import com.brivofen.evoucher.change.databinding.FragmentReportsBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.formatNumberWithThousands
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the current filter choice in mutable fields that makeApiCalls reads when it runs, so a
 * spinner change takes effect only on the next fetch, not on results already in flight.
 */
class ReportsFragment : BaseFragment() {

    /**
     * viewModels() scopes the ViewModel to this fragment, so its LiveData survive a configuration
     * change and are re-delivered to the new view's observers.
     */
    private val viewModel: ReportsViewModel by viewModels()
    private val args: ReportsFragmentArgs by navArgs() // Use Safe Args

    /**
     * Null means all regions: either position 0 of the region spinner outside the commodities
     * report, or no region chosen yet; makeApiCalls then sends a null region code.
     */
    private var selectedRegion: Region? = null
    /**
     * Reset to the first zone every time a zone list arrives; an empty zone list leaves it null,
     * which the zone observer shows as an empty bar chart.
     */
    private var selectedZone: Zone? = null
    /**
     * Name of the chosen commodity, or null for the 'All Commodities' entry; null makes the
     * entitlement and redemption detail observers draw the grouped chart instead of a single
     * series.
     */
    private var selectedItem: String? = null
    /**
     * Passed as the gender filter to the count, trend, detail and report calls in makeApiCalls.
     */
    private var selectedGender: String? = null
    /**
     * Period bounds as yyyy-MM-dd strings. setupSpinners fills them with January 1 of this year
     * and of next year, and both the year spinners and the date pickers overwrite them, with the
     * later change winning.
     */
    private var selectedStartDate: String? = null
    private var selectedEndDate: String? = null
    /**
     * Set once a redirect is queued, so several observers reporting an expired token at about the
     * same time start only one MainActivity.
     */
    private var redirectScheduled = false
    /**
     * One yyyy-MM-dd format shared by the defaults, the year spinners, the date picker and
     * formatDate; validateYearRangeAndRefresh relies on this layout to read the year from the
     * first four characters.
     */
    private val localDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())


    private var _binding: FragmentReportsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException, so no callback may touch binding after the view is gone.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentReportsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve report type from navigation arguments
        val reportType = args.reportType.lowercase()

        // Must run before any fetch, because it writes the default start and end dates that
        // makeApiCalls sends with every request.
        setupSpinners(reportType)

        Logger.e("Report Fragment", "Report Type : $reportType")

        // An unknown report type falls back to the generic menu title, and makeApiCalls then
        // starts no fetch for it.
        val reportsTitle = when (reportType) {
            "farmers" -> getString(R.string.customer_report_title)
            "entitlements" -> getString(R.string.entitlement_report_title)
            "redemptions" -> getString(R.string.redemption_report_title)
            "commodities" -> getString(R.string.commodity_price_report_title)
            else -> getString(R.string.menu_report) // Default title
        }

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = reportsTitle


        /** API CALLS **/

        if (reportType != "commodities") {
            // The commodities report does not fetch here: its first request needs a commodity
            // name, so the commodities observer starts it once that list arrives.
            makeApiCalls(reportType)
        }

        // Regions feed the region spinner in every report but commodities, which hides that
        // spinner. Commodities are loaded for every report except farmers, whose input spinner is
        // never shown.
        if (reportType != "commodities") viewModel.getRegions()
        if (reportType != "farmers") viewModel.getCommodities()

        /** RESULT OBSERVERS **/

        // Region Live Data
        viewModel.regionResult.observe(viewLifecycleOwner) { regionResult ->
            if (regionResult.loading) {
                Logger.e("ReportsFragment", "Region isLoading")
                // Region, zone and commodity loads share one shimmer, so whichever of them emits
                // last decides whether the filter row is visible.
                binding.apply {
                    shimmerRegionFilters.startShimmer()
                    shimmerRegionFilters.visibility = View.VISIBLE
                    regionFilters.visibility = View.INVISIBLE
                }
            } else {
                // The commodities report does not request regions, so the filter shimmer is left
                // for the commodities observer to stop.
                if (reportType != "commodities") {
                    binding.apply {
                        shimmerRegionFilters.stopShimmer()
                        shimmerRegionFilters.visibility = View.INVISIBLE
                        regionFilters.visibility = View.VISIBLE
                    }
                }
            }

            regionResult.data?.let { regions ->
                val regionList = if (reportType != "commodities") {
                    // Position 0 is the 'All Regions' entry, which the region listener maps to a
                    // null region; the commodities report has no such entry, so each position
                    // there is a real region.
                    listOf("All Regions") + regions.map { it.name }
                } else {
                    regions.map { it.name }
                }
                val adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_dropdown_item, regionList
                )
                // The region listener looks a region up by this displayed name in regionResult, so
                // two regions with the same name both resolve to the first match.
                binding.spinnerRegion.adapter = adapter
            }
            regionResult.error?.let {
                // On a region error the region spinner is removed from the layout rather than left
                // empty.
                showError(it)
                binding.apply {
                    spinnerRegion.visibility = View.GONE
                }
                // An expired token sends the user back to MainActivity after the one-second delay
                // in switchToMainActivity; any other error only shows a message.
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Zone Live Data
        viewModel.zoneResult.observe(viewLifecycleOwner) { zoneResult ->
            if (zoneResult.loading) {
                Logger.e("ReportsFragment", "Zone isLoading")
                binding.apply {
                    shimmerRegionFilters.startShimmer()
                    shimmerRegionFilters.visibility = View.VISIBLE
                    regionFilters.visibility = View.INVISIBLE
                }
            } else {
                // Unlike the region observer, this restores the filter row once zones stop loading
                // in every report type.
                binding.apply {
                    shimmerRegionFilters.stopShimmer()
                    shimmerRegionFilters.visibility = View.INVISIBLE
                    regionFilters.visibility = View.VISIBLE
                }
            }
            zoneResult.data?.let { zones ->
                // Initialize selectedZone
                selectedZone = zones.firstOrNull()
                Logger.e("ReportsFragment", "Selected Zone : $selectedZone")
                // No zone available: hide the shimmers and show an empty bar chart
                if(selectedZone == null){
                    // Removes the other placeholders as well, so the chart area shows only the
                    // no-data text of the empty bar chart.
                    binding.apply {
                        shimmerBarChart.stopShimmer()
                        shimmerBarChart.visibility = View.INVISIBLE
                        shimmerPieChart.visibility = View.GONE
                        shimmerHistogram.visibility = View.GONE
                        shimmerTotalSummary.visibility = View.GONE
                        // An empty list makes setupBarChart clear the chart and return before any
                        // item is cast, so reportType does not matter here.
                        setupBarChart(reportType, emptyList<Any>())
                    }
                }
                // The zones have no spinner of their own: spinnerInputType keeps the commodities.
            }
            zoneResult.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Commodities Live Data
        viewModel.commoditiesResult.observe(viewLifecycleOwner) { commoditiesResult ->
            if (commoditiesResult.loading) {
                Logger.e("ReportsFragment", "Commodities isLoading")
                binding.apply {
                    shimmerRegionFilters.startShimmer()
                    shimmerRegionFilters.visibility = View.VISIBLE
                    regionFilters.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerRegionFilters.stopShimmer()
                    shimmerRegionFilters.visibility = View.INVISIBLE
                    regionFilters.visibility = View.VISIBLE
                }
            }

            commoditiesResult.data?.let { commodities ->
                if (reportType == "commodities") {
                    // An empty commodity list leaves selectedItem null.
                    selectedItem = commodities.firstOrNull()?.name
                    // Perform first API call for Select Commodity report
                    makeApiCalls(reportType)
                }

                // Outside the commodities report, position 0 is 'All Commodities', which the
                // input-type listener turns into a null selectedItem. The commodities report has
                // no such entry, so every position there names a commodity.
                val commoditiesList = if (reportType != "commodities") {
                    listOf("All Commodities") + commodities.map { it.name }
                } else {
                    commodities.map { it.name }
                }
                val adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_dropdown_item, commoditiesList
                )
                binding.spinnerInputType.adapter = adapter
                binding.apply {
                    // The input spinner is made visible only here, and never in the farmers
                    // report. The commodities report hides the region spinner instead, because its
                    // filter is the commodity.
                    if (reportType != "farmers") {
                        spinnerInputType.visibility = View.VISIBLE
                    }
                    if (reportType == "commodities") {
                        spinnerRegion.visibility = View.GONE
                    }
                }
            }
            commoditiesResult.error?.let {
                showError(it)
                binding.apply {
                    // A commodity load error hides the input spinner, which leaves selectedItem at
                    // its last value.
                    spinnerInputType.visibility = View.GONE
                }
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Redemption Gender Distribution LiveData
        viewModel.redemptionGenderDistribution.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                // The three gender-distribution observers share shimmerPieChart and
                // sectionGenderDist; makeApiCalls requests just one of them for each report type.
                binding.apply {
                    shimmerPieChart.startShimmer()
                    shimmerPieChart.visibility = View.VISIBLE
                    sectionGenderDist.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerPieChart.stopShimmer()
                    shimmerPieChart.visibility = View.INVISIBLE
                    // The redemption and entitlement variants also hide the totals shimmer; the
                    // farmers variant below leaves it alone.
                    shimmerTotalSummary.visibility = View.INVISIBLE
                    sectionGenderDist.visibility = View.VISIBLE
                }
            }

            // Each emission replaces the whole pie with the new list.
            result.data?.let { data ->
                setupPieChart(data)
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Entitlement Gender Distribution LiveData
        viewModel.entitlementGenderDistribution.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                binding.apply {
                    shimmerPieChart.startShimmer()
                    shimmerPieChart.visibility = View.VISIBLE
                    sectionGenderDist.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerPieChart.stopShimmer()
                    shimmerPieChart.visibility = View.INVISIBLE
                    shimmerTotalSummary.visibility = View.INVISIBLE
                    sectionGenderDist.visibility = View.VISIBLE
                }
            }

            result.data?.let { data ->
                setupPieChart(data)
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Farmer Gender Distribution LiveData
        viewModel.farmersGenderDistribution.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                binding.apply {
                    shimmerPieChart.startShimmer()
                    shimmerPieChart.visibility = View.VISIBLE
                    sectionGenderDist.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerPieChart.stopShimmer()
                    shimmerPieChart.visibility = View.INVISIBLE
                    sectionGenderDist.visibility = View.VISIBLE
                }
            }

            result.data?.let { data ->
                setupPieChart(data)
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Farmers Country Count LiveData
        viewModel.farmersCountryCount.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                // Farmer counts, entitlement detail, redemption detail and zone price averages all
                // draw into the same barChart inside sectionFarmerReg, under the shared bar
                // shimmer.
                binding.apply {
                    shimmerBarChart.startShimmer()
                    shimmerBarChart.visibility = View.VISIBLE
                    sectionFarmerReg.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerBarChart.stopShimmer()
                    shimmerBarChart.visibility = View.INVISIBLE
                    sectionFarmerReg.visibility = View.VISIBLE
                    // The farmers report fills no pie, histogram or totals sections here, so their
                    // placeholders leave the layout once the counts stop loading.
                    shimmerPieChart.visibility = View.GONE
                    shimmerHistogram.visibility = View.GONE
                    shimmerTotalSummary.visibility = View.GONE
                }
            }

            // reportType is 'farmers' here, so setupBarChart casts every item to
            // FarmerCountryCount and sorts by year and month.
            result.data?.let { data ->
                setupBarChart(reportType, data)
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Entitlement Detail LiveData
        viewModel.entitlementsDetail.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                binding.apply {
                    shimmerBarChart.startShimmer()
                    shimmerBarChart.visibility = View.VISIBLE
                    sectionFarmerReg.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerBarChart.stopShimmer()
                    shimmerBarChart.visibility = View.INVISIBLE
                    sectionFarmerReg.visibility = View.VISIBLE
                }
            }

            result.data?.let { data ->
                Logger.e("ReportsFragment", "Current Selected Item : $selectedItem")
                // selectedItem is read when the result arrives. A named commodity gives one bar
                // series, while null, the 'All Commodities' choice, groups the bars by product for
                // each month.
                if (selectedItem != null) {
                    setupBarChart(reportType, data)
                } else  {
                    setupGroupedBarChart(reportType, data)
                }
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Entitlement Report LiveData
        viewModel.entitlementsReport.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                binding.apply {
                    shimmerTotalSummary.startShimmer()
                    shimmerTotalSummary.visibility = View.VISIBLE
                    sectionTotalSummary.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerTotalSummary.stopShimmer()
                    shimmerTotalSummary.visibility = View.INVISIBLE
                    sectionTotalSummary.visibility = View.VISIBLE
                }
            }

            result.data?.let { data ->
                binding.apply {
                    // The summary text views are shared with the redemption report; this label
                    // tells which totals the second figure holds.
                    tvReportType.text = getString(R.string.total_entitlements)
                    tvTotalFarmers.text = formatNumberWithThousands(data.totalFarmers.toString())
                    tvTotalEntitlements.text =
                        formatNumberWithThousands(data.totalEntitlements.toString())
                    // Doubles are fixed to two decimals first, e.g. 1234.5 becomes '1234.50', with
                    // the decimal separator of the default locale, and only then passed to
                    // formatNumberWithThousands.
                    tvTotalQuantity.text =
                        formatNumberWithThousands(formatDouble(data.totalQuantity))
                    tvTotalExpense.text =
                        formatNumberWithThousands(formatDouble(data.totalExpense))
                    tvAverageExpense.text =
                        formatNumberWithThousands(formatDouble(data.averageExpense))
                }
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Redemption Detail LiveData
        viewModel.redemptionsDetail.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                binding.apply {
                    shimmerBarChart.startShimmer()
                    shimmerBarChart.visibility = View.VISIBLE
                    sectionFarmerReg.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerBarChart.stopShimmer()
                    shimmerBarChart.visibility = View.INVISIBLE
                    sectionFarmerReg.visibility = View.VISIBLE
                }
            }

            result.data?.let { data ->
                if (selectedItem != null) {
                    setupBarChart(reportType, data)
                } else  {
                    setupGroupedBarChart(reportType, data)
                }
                // The totals placeholder is also removed whenever redemption detail is drawn,
                // independent of the redemption report observer below.
                binding.shimmerTotalSummary.visibility = View.GONE
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Redemption Report LiveData
        viewModel.redemptionsReport.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                binding.apply {
                    shimmerTotalSummary.startShimmer()
                    shimmerTotalSummary.visibility = View.VISIBLE
                    sectionTotalSummary.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerTotalSummary.stopShimmer()
                    shimmerTotalSummary.visibility = View.INVISIBLE
                    sectionTotalSummary.visibility = View.VISIBLE
                }
            }

            result.data?.let { data ->
                binding.apply {
                    tvReportType.text = getString(R.string.total_redemptions)
                    tvTotalFarmers.text =
                        formatNumberWithThousands(data.totalFarmers.toString())
                    // In this report tvTotalEntitlements holds the number of redemptions.
                    tvTotalEntitlements.text =
                        formatNumberWithThousands(data.totalRedemptions.toString())
                    tvTotalQuantity.text =
                        formatNumberWithThousands(formatDouble(data.totalQuantity))
                    tvTotalExpense.text =
                        formatNumberWithThousands(formatDouble(data.totalExpense))
                    tvAverageExpense.text =
                        formatNumberWithThousands(formatDouble(data.averageExpense))
                }
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Commodity Price Average Zone LiveData
        viewModel.commodityPriceAverageByZone.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                binding.apply {
                    shimmerBarChart.startShimmer()
                    shimmerBarChart.visibility = View.VISIBLE
                    sectionFarmerReg.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerBarChart.stopShimmer()
                    shimmerBarChart.visibility = View.INVISIBLE
                    sectionFarmerReg.visibility = View.VISIBLE
                }
            }

            // In the commodities report setupBarChart casts each item to PriceAverage and labels
            // each bar with its commodity name.
            result.data?.let { data ->
                setupBarChart(reportType, data)
                binding.apply {
                    shimmerTotalSummary.visibility = View.GONE
                    shimmerPieChart.visibility = View.GONE
                }
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        // Commodity Price Average All Regions LiveData
        viewModel.commodityPriceAverageAllRegions.observe(viewLifecycleOwner) { result ->
            if (result.loading) {
                binding.apply {
                    shimmerBarChart.startShimmer()
                    shimmerBarChart.visibility = View.VISIBLE
                    // The all-regions price chart reuses the bar shimmer as its loading
                    // placeholder while it toggles the line chart section.
                    sectionLineChart.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    shimmerBarChart.stopShimmer()
                    shimmerBarChart.visibility = View.INVISIBLE
                    sectionLineChart.visibility = View.VISIBLE
                }
            }

            result.data?.let { data ->
                setupLineChart(data)
                binding.apply {
                    shimmerTotalSummary.visibility = View.GONE
                    shimmerPieChart.visibility = View.GONE
                }
            }
            result.error?.let {
                showError(it)
                if (it == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }
    }

    /**
     * Starts the fetches for one report type from the current filter fields, then hides the
     * sections that the matching observers show again once their results stop loading. It reads
     * the region, gender, dates and item at call time, so it must run after setupSpinners has set
     * the dates. Unknown report types start no fetch.
     */
    private fun makeApiCalls(reportType: String) {
        when (reportType) {
            "farmers" -> {
                // Combine GenderDist API call
                viewModel.getFarmerGenderDistribution(
                    selectedRegion?.code, selectedStartDate, selectedEndDate
                )

                // ZoneCount API call
                viewModel.getFarmersCountryCount(
                    selectedRegion?.code, selectedGender, selectedStartDate, selectedEndDate
                )

                // sectionFarmerReg comes back through the country count observer. The line chart
                // section stays hidden, since the farmers report has no line data.
                binding.apply {
                    shimmerPieChart.visibility = View.GONE
                    sectionLineChart.visibility = View.GONE
                    sectionFarmerReg.visibility = View.GONE
                }
            }

            "entitlements" -> {
                // Combine GenderDist API call
                viewModel.getEntitlementGenderDistribution(
                    selectedRegion?.code, selectedStartDate, selectedEndDate
                )

                // Combine Trend API call
                viewModel.getEntitlementGenderDistributionMonthlyTrend(
                    selectedRegion?.code, selectedStartDate, selectedEndDate
                )

                // Farmer Trend API call
                viewModel.getEntitledFarmersTrend(
                    selectedRegion?.code, selectedGender, selectedStartDate, selectedEndDate
                )

                // Entitlement Detail API call
                viewModel.getEntitlementsDetails(
                    selectedRegion?.code,
                    selectedGender,
                    selectedStartDate,
                    selectedEndDate,
                    selectedItem
                )

                // Entitlement Report API call
                viewModel.getEntitlementsReport(
                    selectedRegion?.code, selectedGender, selectedStartDate, selectedEndDate
                )

                // sectionGenderDist reappears when the entitlement gender observer gets a result
                // that is no longer loading.
                binding.apply {
                    shimmerPieChart.visibility = View.GONE
                    sectionGenderDist.visibility = View.GONE
                }
            }

            "redemptions" -> {
                // Combine GenderDist API call
                viewModel.getRedemptionGenderDistribution(
                    selectedRegion?.code, selectedStartDate, selectedEndDate
                )

                // Combine Trend API call
                viewModel.getRedemptionGenderDistributionMonthlyTrend(
                    selectedRegion?.code, selectedStartDate, selectedEndDate
                )

                // Farmer Trend API call
                viewModel.getRedeemedFarmersTrend(
                    selectedRegion?.code, selectedGender, selectedStartDate, selectedEndDate
                )

                // Redemption Detail API call
                viewModel.getRedemptionsDetail(
                    selectedRegion?.code,
                    selectedGender,
                    selectedStartDate,
                    selectedEndDate,
                    selectedItem
                )

                // Redemption Report API call
                viewModel.getRedemptionsReport(
                    selectedRegion?.code, selectedGender, selectedStartDate, selectedEndDate
                )

                // sectionGenderDist reappears when the redemption gender observer gets a result
                // that is no longer loading.
                binding.apply {
                    shimmerPieChart.visibility = View.GONE
                    shimmerPieChart.visibility = View.GONE
                    sectionGenderDist.visibility = View.GONE
                }
            }

            "commodities" -> {
                // CommodityPriceAverageAllRegions
                viewModel.getCommodityPriceAverageAllRegions(
                    selectedItem.orEmpty(), selectedStartDate, selectedEndDate
                )
            }

            else -> {
                getString(R.string.menu_report)
            }
        }
    }

    /**
     * Wires every filter widget to the selected* fields and sets the default period. None of these
     * listeners fetch data; only btnApplyFilters does, through validateYearRangeAndRefresh. The
     * year spinners and the date text views both write selectedStartDate and selectedEndDate.
     */
    private fun setupSpinners(reportType: String) {

        // Set onClickListeners for TextViews
        binding.textFromYear.setOnClickListener {
            // The picker returns yyyy-MM-dd, which is stored as is and shown through formatDate as
            // 'dd, MMM yyyy'.
            showMonthYearPicker { selectedDate ->
                selectedStartDate = selectedDate
                binding.textFromYear.text = formatDate(selectedDate)
            }
        }

        binding.textToYear.setOnClickListener {
            showMonthYearPicker { selectedDate ->
                selectedEndDate = selectedDate
                binding.textToYear.text = formatDate(selectedDate)
            }
        }

        // Get the current year
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val fromYear = currentYear
        val toYear = currentYear + 1 // Add +1 to `toYear`

        // Set default date for 'From Year' (January 1st of the current year)
        val fromYearDefault = Calendar.getInstance().apply {
            set(Calendar.YEAR, fromYear)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
        }.time
        // Stored as yyyy-MM-dd so that formatDate can parse it back; the !! holds because the
        // value was assigned just above.
        selectedStartDate = localDateFormatter.format(fromYearDefault)
        binding.textFromYear.text = formatDate(selectedStartDate!!)

        // Set default date for 'To Year' (January 1st of the next year)
        val toYearDefault = Calendar.getInstance().apply {
            set(Calendar.YEAR, toYear)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
        }.time
        selectedEndDate = localDateFormatter.format(toYearDefault)
        binding.textToYear.text = formatDate(selectedEndDate!!)

        // Generate year lists for 'From Year' and 'To Year'
        val fromYearsList = (fromYear - 7..fromYear).map { it.toString() }
        // With current year Y, the from list runs from Y-7 to Y (8 entries) and the to list from
        // Y-7 to Y+1 (9 entries), so both lists start at the same year and the to list adds one
        // more.
        val toYearsList = (fromYearsList.first().toInt()..toYear).map { it.toString() }

        // Set up "From Year" Spinner
        val fromYearAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, fromYearsList
        )
        binding.spinnerFromYear.adapter = fromYearAdapter

        // Set up "To Year" Spinner
        val toYearAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, toYearsList
        )
        binding.spinnerToYear.adapter = toYearAdapter

        // By default, highlight `fromYear` and `toYear` (i.e. fromYear and fromYear+1)
        binding.spinnerFromYear.setSelection(fromYearsList.indexOf(fromYear.toString()))
        // fromYear is the last entry of its list (index 7) and toYear the last of its list (index
        // 8), so both spinners start at the bottom of their lists.
        binding.spinnerToYear.setSelection(toYearsList.indexOf(toYear.toString()))

        // Set up Region Spinner
        binding.spinnerRegion.setOnItemSelectedListener {
            // The lambda receives the position as it; the name is read from the spinner and
            // matched against the region list that was last loaded.
            val selectedRegionName = binding.spinnerRegion.selectedItem as String
            // In the commodities report every entry is a real region; in the other reports
            // position 0 is 'All Regions' and maps to null.
            selectedRegion = when (reportType) {
                "commodities" -> {
                    viewModel.regionResult.value?.data?.find {
                        it.name == selectedRegionName
                    }
                }

                else -> {
                    if (it == 0) {
                        null
                    } else {
                        viewModel.regionResult.value?.data?.find {
                            it.name == selectedRegionName
                        }
                    }
                }
            }
            Logger.e("ReportsFragment", "Selected Region : $selectedRegion")
            // Zones are fetched only for a specific region, so choosing 'All Regions' leaves the
            // previous selectedZone in place.
            if (selectedRegion != null) {
                viewModel.getZones(selectedRegion!!.code)
            }
        }

        // Set up Input Type Spinner
        binding.spinnerInputType.setOnItemSelectedListener {
            // Safely handle the selectedItem
            selectedItem = when (reportType) {
                "commodities" -> {
                    // Every position is a commodity name here, because this report's list has no
                    // 'All Commodities' entry.
                    binding.spinnerInputType.selectedItem as String
                }

                else -> {
                    if (it == 0) {
                        null
                    } else {
                        binding.spinnerInputType.selectedItem as String
                    }
                }
            }
        }

        // Set up an OnItemSelectedListener for 'From Year' spinner
        binding.spinnerFromYear.setOnItemSelectedListener { position ->
            selectedStartDate = run {
                // Choosing any year resets the start to January 1 of that year, replacing a day
                // picked earlier through the date picker.
                val selectedYear = binding.spinnerFromYear.selectedItem as String
                val fromDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, selectedYear.toInt())
                    set(Calendar.MONTH, Calendar.JANUARY)
                    set(Calendar.DAY_OF_MONTH, 1)
                }.time
                localDateFormatter.format(fromDate)
            }

            // If 'From Year' is selected but 'To Year' is null, automatically select the second item
            if (selectedStartDate != null && selectedEndDate == null) {
                // Index 1 of the to list is the second year of that list, one year after the
                // earliest year of the from list.
                binding.spinnerToYear.setSelection(1)
            }
        }

        // Set up an OnItemSelectedListener for 'To Year' spinner
        binding.spinnerToYear.setOnItemSelectedListener { position ->
            selectedEndDate = run {
                val selectedYear = binding.spinnerToYear.selectedItem as String
                val toDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, selectedYear.toInt())
                    set(Calendar.MONTH, Calendar.JANUARY)
                    set(Calendar.DAY_OF_MONTH, 1)
                }.time
                localDateFormatter.format(toDate)
            }

            // If 'To Year' is selected but 'From Year' is null, automatically select the first item
            if (selectedEndDate != null && selectedStartDate == null) {
                // Index 0 of the from list is its earliest year, seven years before the current
                // one.
                binding.spinnerFromYear.setSelection(0)
            }
        }

        // Apply Filters button click listener
        binding.btnApplyFilters.setOnClickListener {
            // After the first load, this button is the only way to fetch again with changed
            // filters.
            validateYearRangeAndRefresh() }
    }

    /**
     * Draws one bar series per product name, grouped by month, for entitlement or redemption
     * detail when no single commodity is chosen. Items are keyed by a 'Mon(YY)' label; groups are
     * ordered by year*100+month and products alphabetically, and each product gets a distinct
     * color.
     */
    private fun setupGroupedBarChart(dataType: String, dataList: List<Any>) {
        // Empty data clears the chart and shows the no-data text, keeping any axis settings left
        // from an earlier draw.
        if (dataList.isEmpty()) {
            binding.barChart.clear()
            binding.barChart.setNoDataText(getString(R.string.no_chart_data))
            binding.barChart.invalidate()
            return
        }

        // Aggregate data by product and date
        val groupedData = mutableMapOf<String, MutableMap<String, Float>>()
        val productNames = mutableSetOf<String>()
        // Maps each 'Mon(YY)' label to year*100+month so labels sort by date, not text: December
        // of year Y gives Y*100+12, which comes before January of the next year at Y*100+101.
        val monthOrder = mutableMapOf<String, Int>()

        // Items of any other report type are skipped; return@forEach ends only the current
        // iteration.
        dataList.forEach { item ->
            val productData = when (dataType.lowercase()) {
                "entitlements" -> (item as Entitlement).let {
                    ProductData(it.name, it.year, it.month, it.totalQuantity)
                }

                "redemptions" -> (item as RedemptionDetail).let {
                    ProductData(it.name, it.year, it.month, it.totalQuantity)
                }

                else -> return@forEach
            }

            // The label keeps the last two digits of a four-digit year; e.g. month 4 with a year
            // ending in 07 gives 'Apr(07)'.
            val monthYear = "${getMonthAbbreviation(productData.month)}(${
                productData.year.toString().substring(2)
            })"
            // A second item with the same month and product overwrites the first instead of adding
            // to it.
            groupedData.getOrPut(monthYear) { mutableMapOf() }[productData.name] =
                productData.totalQuantity
            productNames.add(productData.name)
            monthOrder[monthYear] = productData.year * 100 + productData.month
        }

        // Sort months by date and products alphabetically
        val sortedGroups = groupedData.keys.sortedBy { monthOrder[it] }
        val sortedProductNames = productNames.sorted()

        // Map the sorted product names to their data entries
        val barEntriesMap = sortedProductNames.associateWith { mutableListOf<BarEntry>() }

        // Prepare the dataset for the grouped bars
        val barWidth = 0.8f / sortedProductNames.size

        // Each product gets one entry per month at x = group index, with 0f for months it lacks,
        // so every dataset has exactly one entry per group and the groups line up.
        sortedGroups.forEachIndexed { groupIndex, monthYearKey ->
            sortedProductNames.forEach { productName ->
                // Use 0f as the default value if productName doesn't exist in the month data
                val value = groupedData[monthYearKey]?.get(productName) ?: 0f
                barEntriesMap[productName]?.add(
                    BarEntry(groupIndex.toFloat(), value)
                )
            }
        }

        // Configure the BarDataSets
        val colors = generateDistinctColors(sortedProductNames.size)

        val barDataSets = barEntriesMap.entries.mapIndexed { index, (productName, entries) ->
            BarDataSet(entries, productName).apply {
                color = colors[index]
                valueTextColor = Color.BLACK
            }
        }

        // Create the BarData object
        val data = BarData(barDataSets)
        data.barWidth = barWidth

        binding.barChart.apply {
            setData(data)

            // Properly format the X-axis
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // Labels are centered under each group, because groupBars moves the bars off the
                // integer x positions.
                setCenterAxisLabels(true)
                granularity = 1f
                isGranularityEnabled = true
                labelRotationAngle = -45f
                setDrawGridLines(false)
                valueFormatter = IndexAxisValueFormatter(sortedGroups)
            }

            // Set Y-axis properties
            axisLeft.axisMinimum = 0f
            axisRight.isEnabled = false
            description.isEnabled = false

            // Adjust the bounds for group spacing
            xAxis.axisMinimum = 0f
            // getGroupWidth(0.2, 0) is (barWidth + 0) × products + 0.2, which is 1.0 here, so the
            // axis gets one unit per month; e.g. 6 months span 0 to 6.
            xAxis.axisMaximum = 0f + data.getGroupWidth(
                0.2f, 0f
            ) * sortedGroups.size  // Adjust the group spacing (0.2f for spacing between bars)

            // Group the bars
            groupBars(0f, 0.2f, 0f)  // Adjust the bar spacing

            invalidate()  // Refresh the chart
        }
    }

    /**
     * Draws a single bar series. Entitlements, redemptions and farmer counts are sorted by
     * year*100+month and labelled 'Mon(YY)', while commodity price averages keep their order and
     * are labelled by commodity. Each item is cast to the model for dataType, so the list must
     * hold only that type.
     */
    private fun setupBarChart(dataType: String, dataList: List<Any>) {
        if (dataList.isEmpty()) {
            binding.barChart.clear()
            binding.barChart.setNoDataText(getString(R.string.no_chart_data))
            binding.barChart.invalidate() // Refresh the chart to show the message
            return
        }

        val entries = ArrayList<BarEntry>()
        val labels = ArrayList<String>()

        // Sort the data based on the dataType (by year, then month)
        val sortedDataList = when (dataType.lowercase()) {
            "entitlements" -> {
                dataList.sortedBy { item ->
                    val entitlement = item as Entitlement
                    entitlement.year * 100 + entitlement.month
                }
            }

            "redemptions" -> {
                dataList.sortedBy { item ->
                    val redemptionDetail = item as RedemptionDetail
                    redemptionDetail.year * 100 + redemptionDetail.month
                }
            }

            "farmers" -> {
                dataList.sortedBy { item ->
                    val farmerCountryCount = item as FarmerCountryCount
                    farmerCountryCount.year * 100 + farmerCountryCount.month
                }
            }

            else -> dataList
        }

        // Takes the name of the last entitlement or redemption drawn and becomes the legend label;
        // farmers use the type string instead, and commodities leave it at its initial value.
        var dataName = ""

        sortedDataList.forEachIndexed { index, item ->
            when (dataType.lowercase()) {
                "entitlements" -> {
                    // The section header is set again for each item, but it depends only on
                    // dataType.
                    binding.tvFarmerReg.text = getString(R.string.entitlements)
                    val entitlement = item as Entitlement
                    entries.add(BarEntry(index.toFloat(), entitlement.totalQuantity))
                    val month = getMonthAbbreviation(entitlement.month)
                    val year = entitlement.year.toString().substring(2)
                    labels.add("$month($year)")
                    dataName = entitlement.name
                }

                "redemptions" -> {
                    binding.tvFarmerReg.text = getString(R.string.redemptions)
                    val redemptionDetail = item as RedemptionDetail
                    entries.add(BarEntry(index.toFloat(), redemptionDetail.totalQuantity))
                    val month = getMonthAbbreviation(redemptionDetail.month)
                    val year = redemptionDetail.year.toString().substring(2)
                    labels.add("$month($year)")
                    dataName = redemptionDetail.name
                }

                "farmers" -> {
                    binding.tvFarmerReg.text = getString(R.string.farmer_registration)
                    val farmerCountryCount = item as FarmerCountryCount
                    entries.add(
                        BarEntry(
                            index.toFloat(), farmerCountryCount.farmerCount.toFloat()
                        )
                    )
                    val month = getMonthAbbreviation(farmerCountryCount.month)
                    val year = farmerCountryCount.year.toString().substring(2)
                    labels.add("$month($year)")
                }

                "commodities" -> {
                    binding.tvFarmerReg.text = getString(R.string.price_average)
                    val priceAverageSub = item as PriceAverage
                    entries.add(BarEntry(index.toFloat(), priceAverageSub.averagePrice.toFloat()))
                    labels.add(priceAverageSub.commodity)
                }
            }
        }

        // Create the dataset
        val dataSet = BarDataSet(entries, if (dataType == "farmers") dataType else dataName).apply {
            colors = listOf(
                ContextCompat.getColor(requireContext(), R.color.primaryColor)
            )
            valueTextColor = Color.BLACK // Set value text color
        }

        // Set up x-axis labels
        val xAxis = binding.barChart.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        xAxis.position = XAxis.XAxisPosition.BOTTOM  // Position labels at the bottom
        xAxis.labelRotationAngle = -90f  // Rotate labels vertically (270 degrees)
        xAxis.granularity = 1f  // Ensure each label is displayed
        xAxis.setLabelCount(entries.size, false)  // Ensure all labels are displayed
        xAxis.setDrawGridLines(false)  // Optional: remove grid lines for cleaner appearance
        xAxis.setCenterAxisLabels(false)  // Adjust label alignment

        // Set bar width and fit bars
        val barData = BarData(dataSet)
        barData.barWidth = 0.8f  // Adjust bar width for better visibility
        binding.barChart.data = barData
        binding.barChart.setFitBars(true)  // Prevent bars from being too close

        // Refresh the chart
        binding.barChart.description.isEnabled = false
        // Half a unit of padding on each side centers the bars on their integer x values; e.g. 3
        // entries give an axis from -0.5 to 2.5.
        binding.barChart.xAxis.axisMinimum = -0.5f
        binding.barChart.xAxis.axisMaximum = entries.size - 0.5f

        binding.barChart.invalidate()
    }

    /**
     * Turns each gender count into a slice labelled with the lowercase gender. The colors
     * alternate between two, so a third slice reuses the first color.
     */
    private fun setupPieChart(genderDistributionList: List<GenderDistribution>) {

        // Map GenderDistribution to PieEntry
        val entries = genderDistributionList.map { genderDistribution ->
            PieEntry(
                genderDistribution.count.toFloat(),
                genderDistribution.gender.lowercase(),
            )
        }

        // The dataset label is left blank because each slice carries its own label.
        val pieDataSet = PieDataSet(entries, "").apply {
            colors = listOf(
                ContextCompat.getColor(requireContext(), R.color.darkPink),
                ContextCompat.getColor(requireContext(), R.color.primaryDarkColor)
            )

            valueTextSize = 14f // Set value text size
            valueTextColor = ContextCompat.getColor(requireContext(), R.color.white)
        }
        val pieData = PieData(pieDataSet)
        binding.pieChart.apply {
            data = pieData
            description.isEnabled = false
            isDrawHoleEnabled = true // Ensure the hole in the center is enabled
            setEntryLabelTextSize(10f)
            invalidate()
        }
    }

    /**
     * Opens a date picker on today's date and returns the choice as day/month/year. The dialog's
     * month index is 0-based, hence the +1; e.g. a month index of 2 is shown as 3.
     */
    private fun showEthiopianDatePicker(onDateSelected: (String) -> Unit) {

        // Current Gregorian date as the default
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            requireContext(), { _, year, month, dayOfMonth ->

                // Pass the selected date as day/month/year
                val ethiopianDate = "$dayOfMonth/${month + 1}/$year"
                onDateSelected(ethiopianDate)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    /**
     * Plots the average price per region as one line: one point per region at x = list index, with
     * the region names as x labels, and a legend naming the commodity of the first item. It also
     * hides the line shimmer, which the all-regions observer does not touch.
     */
    private fun setupLineChart(prices: List<CommodityPriceAverageAllRegions>) {

        // If the list is empty, show message and return
        if (prices.isEmpty()) {
            binding.lineChart.clear()
            binding.lineChart.setNoDataText(getString(R.string.no_chart_data))
            binding.lineChart.invalidate() // Refresh the chart to show the message
            return
        }

        // Prepare x-axis labels with numeric index
        val xAxisLabels = prices.mapIndexed { index, _ -> Entry(index.toFloat(), prices[index].averagePrice.toFloat()) }
        val xLabels = prices.map { it.region }

        // Create a new line dataset
        val lineDataSet = LineDataSet(
            xAxisLabels, "Average Price of ${prices.firstOrNull()?.commodity ?: "Commodity"}"
        ).apply {
            color = ContextCompat.getColor(requireContext(), R.color.primaryColor)
            setCircleRadius(5f)
            setCircleColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
            lineWidth = 2f
            valueTextColor = Color.BLACK
            valueTextSize = 10f
        }

        // Apply the line data set to the LineChart
        val lineData = LineData(lineDataSet)
        binding.lineChart.data = lineData
        binding.lineChart.description.isEnabled = false

        // Set up x-axis labels
        val xAxis = binding.lineChart.xAxis
        xAxis.granularity = 1f
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)  // Set custom labels
        xAxis.avoidFirstLastClipping = true  // Avoid cutting off first/last labels

        // Adjust the x-axis padding for fixed static labels
        xAxis.axisMinimum = -0.5f
        // The same half-unit padding as the bar chart keeps the first and last points away from
        // the edges.
        xAxis.axisMaximum = xAxisLabels.size - 0.5f

        binding.lineChart.invalidate()

        // Hide shimmer and show the chart
        binding.apply {
            shimmerLineChart.stopShimmer()
            shimmerLineChart.visibility = View.GONE
            sectionLineChart.visibility = View.VISIBLE
        }
    }

    /**
     * Fills histogramChart with six fixed monthly values labelled Jan to Jun, then replaces its
     * shimmer with the section.
     */
    private fun setupHistogramChart() {
        // Dummy data
        val histogramData = listOf(
            BarEntry(0f, 90f), // Jan
            BarEntry(1f, 130f), // Feb
            BarEntry(2f, 160f), // Mar
            BarEntry(3f, 190f), // Apr
            BarEntry(4f, 210f), // May
            BarEntry(5f, 180f)  // Jun
        )

        // Create dataset
        val histogramDataSet = BarDataSet(histogramData, "Registrations by Month").apply {
            color = ContextCompat.getColor(requireContext(), R.color.primaryColor)
            valueTextSize = 10f
        }

        // Apply data to the chart
        val barData = BarData(histogramDataSet)
        // A width of 1 makes neighbouring bars touch, which gives the histogram look.
        barData.barWidth = 1f
        binding.histogramChart.data = barData

        // Configure the chart
        binding.apply {
            histogramChart.apply {
                setFitBars(true) // Make the bars fill out the width
                description.isEnabled = false
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawGridLines(false)
                    setDrawAxisLine(true)
                    granularity = 1f
                    labelCount = histogramData.size
                }
                axisRight.isEnabled = false
                axisLeft.setDrawGridLines(false) // Remove grid lines for better histogram look
                setScaleEnabled(false) // Disable zoom for clarity
                legend.isEnabled = false // No legend needed

                // Set custom months as labels
                xAxis.valueFormatter = IndexAxisValueFormatter(
                    listOf(
                        "Jan", "Feb", "Mar", "Apr", "May", "Jun"
                    )
                )
            }
            histogramChart.invalidate()
            shimmerHistogram.stopShimmer()
            shimmerHistogram.visibility = View.GONE
            sectionHistogram.visibility = View.VISIBLE
        }
    }

    /**
     * Spreads count hues evenly at a fixed saturation of 0.6 and value of 0.9; e.g. count 4 gives
     * hues 0, 90, 180 and 270. A count of 0 returns an empty list.
     */
    private fun generateDistinctColors(count: Int): List<Int> {
        val colors = mutableListOf<Int>()
        val hsv = FloatArray(3)

        for (i in 0 until count) {
            val hue = (i * 360f / count) % 360
            hsv[0] = hue
            hsv[1] = 0.6f // Slightly desaturate the colors
            hsv[2] = 0.9f // Lighten the brightness
            colors.add(Color.HSVToColor(hsv))
        }

        return colors
    }

    /**
     * Runs in lifecycleScope, so the one-second wait is cancelled if the fragment is destroyed
     * first; redirectScheduled then stays true for this instance.
     */
    private fun switchToMainActivity() {
        if (redirectScheduled) return
        redirectScheduled = true
        lifecycleScope.launch {
            delay(1000) // Wait 1 second before redirecting

            val intent = Intent(requireContext(), MainActivity::class.java)
            startActivity(intent)

            // Finishing the hosting activity removes it from the back stack, so Back does not
            // return to this screen.
            requireActivity().finish() // Finish the current activity
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be collected while the fragment instance
        // stays alive on the back stack.
        _binding = null
    }

    private fun isDarkTheme(): Boolean {
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // uiMode is first masked down to its night bits, then compared with UI_MODE_NIGHT_YES.
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Adapts a position lambda to the two-method listener; AdapterView.OnItemSelectedListener
     * cannot take a SAM conversion, so spinner calls with a lambda resolve to this extension.
     * onNothingSelected is ignored, so a cleared selection leaves the selected* fields as they
     * were.
     */
    private fun Spinner.setOnItemSelectedListener(onItemSelected: (position: Int) -> Unit) {
        this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                onItemSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Validates the selected date range and triggers API calls if valid.
     */
    private fun validateYearRangeAndRefresh() {

    // Check if both start and end dates are selected
    if (selectedStartDate != null && selectedEndDate != null) {
        // Extract the year part (first 4 characters) from both dates
        val startYear = selectedStartDate!!.substring(0, 4).toInt() // Start year
        // The year comes from the first four characters of a yyyy-MM-dd string. Only years are
        // compared, so a range within one year passes whatever its months.
        val endYear = selectedEndDate!!.substring(0, 4).toInt()     // End year

        // Ensure the end year is greater than or equal to the start year
        if (endYear < startYear) {
            // No fetch is made when the end year is before the start year; e.g. start year Y with
            // end year Y-1 stops here.
            showError("Invalid year range")
            return // Exit if the validation fails
        }
    }

    // If validation passes, make the relevant API calls
    val reportType = args.reportType.lowercase()
    // The report type is read again from the arguments, because this method takes no parameter.
    makeApiCalls(reportType)
}

    /**
     * Formats a date string from "yyyy-MM-dd" to "dd, MMM yyyy".
     *
     * @param date The date string in "yyyy-MM-dd" format.
     * @return The formatted date string in "dd, MMM yyyy" format.
     */
    private fun formatDate(date: String): String {
        val outputFormat = SimpleDateFormat("dd, MMM yyyy", Locale.getDefault())
        // The input is parsed with the shared yyyy-MM-dd formatter, and the output month name
        // follows the default locale.
        return outputFormat.format(localDateFormatter.parse(date) ?: "")
    }

    private fun formatDouble(input: Double): String {
        // Rounds to two decimals in the default locale, so the decimal separator may be a comma.
        return String.format(Locale.getDefault(), "%.2f", input)
    }

    /**
     * Opens a date picker that starts on today and is capped at today, and returns the chosen day
     * as yyyy-MM-dd.
     */
    private fun showMonthYearPicker(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
                // Create a calendar instance to store the selected date
                val selectedCalendar = Calendar.getInstance()
                // The dialog's 0-based month goes straight into Calendar.set, which is also
                // 0-based, so no +1 is needed here.
                selectedCalendar.set(selectedYear, selectedMonth, selectedDay)

                // Format the selected date as yyyy-MM-dd using the class-level formatter
                val formattedDate = localDateFormatter.format(selectedCalendar.time)
                onDateSelected(formattedDate)
            }, year, month, day
        )

        // Restrict the date picker to prevent selecting future dates
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis

        datePickerDialog.show()
    }

    // Helper function to get the month abbreviation
    private fun getMonthAbbreviation(monthNumber: Int): String {
        // Expects months numbered 1 to 12, so 0 or 13 give 'Invalid'.
        return when (monthNumber) {
            1 -> "Jan"
            2 -> "Feb"
            3 -> "Mar"
            4 -> "Apr"
            5 -> "May"
            6 -> "Jun"
            7 -> "Jul"
            8 -> "Aug"
            9 -> "Sep"
            10 -> "Oct"
            11 -> "Nov"
            12 -> "Dec"
            else -> "Invalid"
        }
    }
}
