/*
 * Shows a transaction report for a date range the user picks. The date range picker callback
 * writes the chosen range into a label and asks the view model for the report. The fragment
 * observes the view model's LiveData and either shows a no-result panel or fills the list adapter
 * and four totals lines. The binding is usable only between onCreateView and onDestroyView, and
 * every view reference here depends on it.
 */
package com.brivofen.evoucher.change.view.fragment.transactionReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentTransactionReportBinding
import com.brivofen.evoucher.change.domain.util.setHtmlText
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.transactionReport.adapter.TransactionReportRecyclerViewAdapter
import com.fenrino.datepicker.DateRagePicker
import com.fenrino.datepicker.listener.OnDateSelectedListener

class TransactionReportFragment : BaseFragment() {

    private var _binding: FragmentTransactionReportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks must not touch it
     * outside the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so a loaded report outlives view recreation and is redelivered to
     * the new view's observer.
     */
    internal val viewModel: TransactionReportViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        _binding = FragmentTransactionReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectedDate = binding.selectedDate
        val tableData = binding.viewGroup
        val totalViewGroup = binding.viewGroup2
        val btnDatePicker = binding.btnDatePicker
        val transactionTableItems = binding.transactionTableItems
        val totalCreditRepayment = binding.totalCreditRepayment
        val totalDownPayment = binding.totalDownPayment
        val totalCashSale = binding.totalCashSale
        val total = binding.total
        val noResult = binding.noResult
        val noSelectDate = binding.noSelectDate

        // The range label stays hidden until the user picks dates.
        selectedDate.visibility = View.GONE

        val transactionReportRecyclerViewAdapter = TransactionReportRecyclerViewAdapter()
        btnDatePicker.setOnClickListener { showDatePickerDialog(selectedDate) }
        transactionTableItems.layoutManager = LinearLayoutManager(transactionTableItems.context)
        transactionTableItems.adapter = transactionReportRecyclerViewAdapter

        // Tied to viewLifecycleOwner so the observer is removed before onDestroyView clears the
        // binding. A null report is ignored, which leaves the previous screen state in place.
        viewModel.transactionReport.observe(viewLifecycleOwner) { report ->
            report?.run {
                // A null list and an empty list both count as no result, and the table and totals
                // are hidden as well.
                if (commoditySales.isNullOrEmpty()) {
                    noResult.root.visibility = View.VISIBLE
                    noSelectDate.root.visibility = View.GONE
                    transactionTableItems.visibility = View.GONE
                    totalViewGroup.visibility = View.GONE
                    tableData.visibility = View.GONE
                } else {
                    noSelectDate.root.visibility = View.GONE
                    noResult.root.visibility = View.GONE
                    transactionTableItems.visibility = View.VISIBLE
                    tableData.visibility = View.VISIBLE
                    // The null case was handled by the branch above, so the assertion holds here.
                    transactionReportRecyclerViewAdapter.updateItems(commoditySales!!)
                    totalViewGroup.visibility = View.VISIBLE
                    totalCreditRepayment.setHtmlText(getString(R.string.total_credit_repayment, creditRepayment))
                    totalDownPayment.setHtmlText(getString(R.string.total_down_payment, downPaymentAmount))
                    totalCashSale.setHtmlText(getString(R.string.total_cash_sale, caseSaleAmount))
                    // this.total is the report's value, because a plain total would resolve to the
                    // local TextView of the same name.
                    total.setHtmlText(getString(R.string.total, this.total))
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the binding getter throws from here on.
        _binding = null

    }


    /**
     * Builds a new picker on each click, so no range is carried over between dialogs.
     */
    private fun showDatePickerDialog(selectedDate: TextView) {

        val selectDates = DateRagePicker()
        selectDates.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(fromDate: Long, toDate: Long, dateAsString: String) {
                // The first and last pieces become the from and to text: "A-B" gives "A" and "B",
                // and a string with no dash puts the whole string in both slots.
                val dates = dateAsString.split("-")

                selectedDate.visibility = View.VISIBLE
                selectedDate.text = getString(R.string.date_range_text, dates.firstOrNull(), dates.lastOrNull())

                // The raw millisecond bounds are passed on, and the view model widens the end
                // bound.
                viewModel.getTransactionReport(fromDate, toDate)

            }
        })

        // The child fragment manager ties the dialog to this fragment's lifecycle.
        selectDates.show(childFragmentManager, "Select dates range ")
    }

}
