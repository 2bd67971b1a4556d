/*
 * Shows a redemption report for a date range the user picks. A button opens a range picker, and
 * the chosen range is shown as text and passed to RedemptionReportViewModel. The fragment observes
 * the resulting list and switches between a no-results layout and a table. The table's
 * RecyclerView adapter receives the items, and a summed total is shown beside it. The view binding
 * exists only between onCreateView and onDestroyView, so every view reference and listener here
 * works on the current view hierarchy.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentRedemptionReportBinding
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.redemptionReport.adapter.RedemptionReportRecyclerViewAdapter
import com.fenrino.datepicker.DateRagePicker
import com.fenrino.datepicker.listener.OnDateSelectedListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedemptionReportFragment : BaseFragment() {

    /**
     * Non-null only while a view exists; it is cleared in onDestroyView so the fragment stops
     * referencing destroyed views.
     */
    private var _binding: FragmentRedemptionReportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only inside the view
     * lifecycle.
     */
    private val binding get() = _binding!!

    private val viewModel: RedemptionReportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRedemptionReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectedDate = binding.selectedDate
        val viewGroup = binding.viewGroup
        val btnDatePicker = binding.btnDatePicker
        val totalSaleAmount = binding.totalSaleAmount
        val redemptionTableItems = binding.redemptionTableItems
        val noResult = binding.noResult
        val noSelectDate = binding.noSelectDate

        // The date label stays hidden until a range is chosen in the picker.
        selectedDate.visibility = View.GONE

        val adapter = RedemptionReportRecyclerViewAdapter()

        btnDatePicker.setOnClickListener {
            showDatePickerDialog(selectedDate)
        }

        redemptionTableItems.layoutManager = LinearLayoutManager(redemptionTableItems.context)
        redemptionTableItems.adapter = adapter

        // Observed with viewLifecycleOwner so that updates stop when the view is destroyed; a null
        // value leaves every view as it is.
        viewModel.redemptionReport.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe

            // An empty list shows only the no-results layout and hides the table, the total, the
            // header group and the select-date prompt.
            if (data.isEmpty()) {
                noResult.root.visibility = View.VISIBLE
                noSelectDate.root.visibility = View.GONE
                redemptionTableItems.visibility = View.GONE
                totalSaleAmount.visibility = View.GONE
                viewGroup.visibility = View.GONE
            } else {
                noSelectDate.root.visibility = View.GONE
                noResult.root.visibility = View.GONE
                totalSaleAmount.visibility = View.GONE
                totalSaleAmount.visibility = View.VISIBLE
                redemptionTableItems.visibility = View.VISIBLE
                viewGroup.visibility = View.VISIBLE
                adapter.updateItems(data)
                // The total adds each item's unitPrice, counting null as 0.0, so prices 2.5, null
                // and 4.0 give 6.5.
                totalSaleAmount.text =
                    getString(
                        R.string.total_sale_amount,
                        data.sumOf { commoditySale -> commoditySale.unitPrice ?: 0.0 }
                    )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showDatePickerDialog(selectedDate: TextView) {
        val picker = DateRagePicker()
        picker.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(fromDate: Long, toDate: Long, dateAsString: String) {
                // The first and last pieces fill the range text: "A-B" gives A and B, and a string
                // with no dash yields the same piece twice.
                val dateAsStringArray = dateAsString.split("-")
                selectedDate.visibility = View.VISIBLE
                selectedDate.text = getString(
                    R.string.date_range_text,
                    dateAsStringArray.firstOrNull(),
                    dateAsStringArray.lastOrNull()
                )

                // The picker's raw bounds go to the ViewModel, which moves the end bound before
                // querying.
                viewModel.getRedemptionReport(fromDate, toDate)
            }
        })
        picker.show(childFragmentManager, "Select dates range ")
    }
}
