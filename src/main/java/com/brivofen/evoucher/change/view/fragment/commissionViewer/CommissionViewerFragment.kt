/*
 * Shows a commission report for a date range the user picks. When the view is created, the
 * fragment asks the view model for the commission rule. If a rule exists, its dateFrom and dateTo
 * are kept and passed to the range picker as bounds; if not, the picker button is hidden and a
 * prompt to set a commission is shown. Picking a range calls getCommissionReport, and the
 * commission observer then switches between the no-result panel and the group of figures. Each
 * resume clears the report and returns to the select-a-date prompt.
 */
package com.brivofen.evoucher.change.view.fragment.commissionViewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CommissionRule
import com.brivofen.evoucher.change.data.util.KInputUtil
import com.brivofen.evoucher.change.databinding.FragmentCommissionViewerBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.fenrino.datepicker.DateRagePicker
import com.fenrino.datepicker.listener.OnDateSelectedListener

class CommissionViewerFragment : BaseFragment() {

    private var _binding: FragmentCommissionViewerBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * These are bounds taken from the loaded commission rule. Both stay null until the rule
     * observer receives a non-null rule, and until then the picker opens without bound arguments.
     */
    private var fromDate: Long? = null

    private var toDate: Long? = null

    internal val viewModel: CommissionViewerViewModel by viewModels()
    private var previousCommissionRule: CommissionRule? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCommissionViewerBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val selectedDate = binding.selectedDate
        val viewGroup = binding.viewGroup


        val btnDatePicker = binding.btnDatePicker
        val noResult = binding.noResult
        val noSelectDate = binding.noSelectDate

        val commissionAmount = binding.commissionAmount
        val collectedAmount = binding.collectedAmount
        val collectedQuantity = binding.collectedQuantity

        val commissionRuleAmount = binding.commissionRuleAmount
        val commissionType = binding.commissionType

        val startDate = binding.startDate
        val endDate = binding.endDate


        btnDatePicker.setOnClickListener {
            showDatePickerDialog(selectedDate)
        }

        // The commissionRule observer below reacts to the result of this request.
        viewModel.getCommissionRule()

        viewModel.commissionRule.observe(viewLifecycleOwner) {

            Logger.e("CommissionViewerFragment", "commissionRule: $it")


            // A non-null rule keeps its date range for the picker and restores the generic
            // no-result texts, because the null branch swaps in set-commission texts on these same
            // views.
            if (it != null) {
                Logger.e("CommissionViewerFragment", "commissionRule not null")
                fromDate = it.dateFrom
                toDate = it.dateTo

                noResult.title.setText(R.string.no_results_found)
                noResult.detailText.setText(R.string.customer_result_not_found)
                binding.btnDatePicker.visibility = VISIBLE
                binding.btnDatePicker.isEnabled = true
                binding.btnDatePicker.isClickable = true

            } else {
                // Without a rule no range can be picked, so the button is removed and the
                // no-result panel is reused as a prompt to set a commission.
                Logger.e("CommissionViewerFragment", "commissionRule null")

                binding.btnDatePicker.visibility = GONE

                noResult.title.setText(R.string.set_commission_title)
                noResult.detailText.setText(R.string.set_commission_message)
                noResult.root.visibility = VISIBLE
                noSelectDate.root.visibility = GONE

            }
        }

        viewModel.commission.observe(viewLifecycleOwner) {


            // A null report shows the no-result panel and hides the figures and the select-a-date
            // prompt.
            if (it == null) {

                noResult.root.visibility = VISIBLE
                noSelectDate.root.visibility = GONE
                viewGroup.visibility = GONE


            } else {
                noSelectDate.root.visibility = GONE
                noResult.root.visibility = GONE
                viewGroup.visibility = VISIBLE

                // The two amounts get thousands separators from KInputUtil plus a currency suffix,
                // while quantity and rule amount are shown through plain toString.
                collectedAmount.text = "${KInputUtil.formatAmountWithCommas(it.collectedAmount)} Birr"
                commissionAmount.text = "${KInputUtil.formatAmountWithCommas(it.commissionAmount)} Birr"
                collectedQuantity.text = it.collectedQuantity.toString()
                commissionType.text = it.commissionType
                commissionRuleAmount.text =  it.commissionRuleAmount.toString()

                startDate.text = it.commissionStartDate
                endDate.text = it.commissionEndDate

            }

        }

    }


    /**
     * Clears any loaded report, then returns to the "select a date" prompt, so the panel that the
     * commission observer shows for the cleared value is hidden again.
     */
    private fun resetUI() {
        viewModel.clearCommissionReport()
        binding.selectedDate.visibility = GONE
        binding.viewGroup.visibility = GONE
        binding.noResult.root.visibility = GONE
        binding.noSelectDate.root.visibility = VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so any earlier report
        // and range are dropped and the user must pick again.
        resetUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy after the view is destroyed; the binding getter fails from
        // here on.
        _binding = null
    }

    private fun showDatePickerDialog(selectedDate: TextView) {

        val datePicker = DateRagePicker()


        Logger.e("CommissionViewerFragment", "fromDate: $fromDate")
        Logger.e("CommissionViewerFragment", "toDate: $toDate")

        // Prepare the arguments
        if (fromDate != null && toDate != null) {
            val bundle = Bundle()

            if (fromDate != null) bundle.putLong("fromDateMillis", fromDate!!)
            if (toDate != null) bundle.putLong("toDateMillis", toDate!!)

            // Set the arguments
            datePicker.setArguments(bundle)
        }




        datePicker.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(
                fromDate: Long,
                toDate: Long,
                dateAsString: String
            ) {

                // The display string is split on '-', and the first and last pieces fill the range
                // text. For example, "01 Jan-31 Jan" gives "01 Jan" and "31 Jan". With no '-' in
                // the string, both pieces are the whole string.
                val list: List<String> = dateAsString.split("-")

                selectedDate.visibility = VISIBLE
                selectedDate.setText(
                    getString(R.string.date_range_text, list.firstOrNull(), list.lastOrNull())
                )


                Logger.e("showDatePickerDialog", "Selected from Date : $fromDate")

                Logger.e("showDatePickerDialog", "Selected to Date : $toDate")


                // The parameters shadow the fields, so the picked millisecond range, not the rule
                // bounds, goes to the view model. The commission observer then renders the result.
                viewModel.getCommissionReport(fromDate, toDate)

            }
        })

        // Shown through childFragmentManager, so the dialog is managed by this fragment.
        datePicker.show(childFragmentManager, "Select dates range ")



    }

}
