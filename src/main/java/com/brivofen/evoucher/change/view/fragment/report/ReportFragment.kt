/*
 * Lets the user pick a date range and shows the report for that range as a list with a total.
 * Tapping the date button opens a range picker, whose callback fills the range label and asks
 * ReportViewModel for the report. The observer of saleCommodityReport then switches between the
 * no-result panel and the list with its total. The observer and the view binding are both tied to
 * the view's lifecycle, so the binding exists only between onCreateView and onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentReportBinding
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.report.adapter.IssuedVoucherReportRecyclerViewAdapter
import com.fenrino.datepicker.DateRagePicker
import com.fenrino.datepicker.listener.OnDateSelectedListener

class ReportFragment : BaseFragment() {

    private var _binding: FragmentReportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    internal val viewModel: ReportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            // The range label stays hidden until a range has been picked.
            selectedDate.visibility = View.GONE
            val recyclerViewAdapter = IssuedVoucherReportRecyclerViewAdapter()

            btnDatePicker.setOnClickListener {
                showDatePickerDialog(selectedDate)
            }

            voucherTableItems.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = recyclerViewAdapter
            }

            viewModel.saleCommodityReport.observe(viewLifecycleOwner) {
                // A null report is ignored and leaves the current panels as they are.
                if (it == null) return@observe
                //checking whether report data is available or not
                if (it.isEmpty()) {
                    noResult.root.visibility = View.VISIBLE
                    noSelectDate.root.visibility = View.GONE
                    voucherTableItems.visibility = View.GONE
                    totalSaleAmount.visibility = View.GONE
                    viewGroup.visibility = View.GONE
                } else {
                    noSelectDate.root.visibility = View.GONE
                    noResult.root.visibility = View.GONE
                    totalSaleAmount.visibility = View.GONE

                    totalSaleAmount.visibility = View.VISIBLE
                    voucherTableItems.visibility = View.VISIBLE
                    viewGroup.visibility = View.VISIBLE
                    recyclerViewAdapter.updateItems(it)

                    // The total adds every row's unitPrice and counts a missing price as 0.0, so
                    // prices 100.0, null and 50.5 give 150.5.
                    totalSaleAmount.text = this@ReportFragment.getString(
                        R.string.total_sale_amount, it.sumOf { commodity ->
                            commodity.unitPrice ?: 0.0
                        })
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep a reference to the destroyed view
        // hierarchy.
        _binding = null
    }

    private fun showDatePickerDialog(selectedDate: TextView) {
        val dialog = DateRagePicker()
        dialog.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(startDate: Long, endDate: Long, dateAsString: String) {
                // The picker's text is split on "-" and its first and last pieces fill the range
                // label; text with no "-" puts the whole string in both places.
                val dateAsList = dateAsString.split("-")
                selectedDate.visibility = View.VISIBLE
                selectedDate.text = getString(
                    R.string.date_range_text,
                    dateAsList.firstOrNull(),
                    dateAsList.lastOrNull()
                )

                // The raw start and end values go to the view model, and its posted result reaches
                // the observer set up in onViewCreated.
                viewModel.getSaleCommodityReport(startDate, endDate)
            }
        })
        dialog.show(childFragmentManager, "Select dates range ")
    }
}
