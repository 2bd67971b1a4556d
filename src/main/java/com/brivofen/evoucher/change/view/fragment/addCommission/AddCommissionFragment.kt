/*
 * Lets the user set a commission rule by showing the current rule, reading an amount, a type from
 * a dropdown and an optional end date, then asking the view model to save. On view creation it
 * requests the current rule and observes two LiveData streams: the rule fills the type and amount
 * labels, and a true save result shows success and pops back. Tapping the end-date field opens a
 * calendar picker. Its selection returns through onDateSelect as yyyy-MM-dd text, and the save
 * handler parses that same format back into millis.
 */
package com.brivofen.evoucher.change.view.fragment.addCommission

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.databinding.FragmentAddCommissionBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.setHtmlText
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.telronor.ethiopian.lib.CalenderPickerFragment
import com.telronor.ethiopian.lib.models.OnSelectListener
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddCommissionFragment : BaseFragment(), OnSelectListener {

    private var _binding: FragmentAddCommissionBinding? = null
    private val binding
        get() = _binding!!
    private var selectedOption: Int? = null

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes but not
     * removal of the screen.
     */
    private val viewModel: AddCommissionViewModel by viewModels()

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val etStartAddCommission = binding.tfAddCommission
        val tvCurrentCommissionAmount = binding.currentCommissionAmount
        val tvCurrentCommissionType = binding.currentCommissionType
        val spinnerAddCommission = binding.btnDropdown
        val btnSave = binding.btnSave
        val etEndAddCommission = binding.tfEndDate

        // The rule arrives later through commissionRule, and LiveData still delivers it to the
        // observer registered just after this call.
        viewModel.getCommissionRule()
        viewModel.commissionRule.observe(viewLifecycleOwner) { rule ->
            Logger.e("AddCommissionFragment", "Commission Rule: $rule")
            if (rule != null) {
                // A rule without dateFrom throws here because of the non-null assertion.
                val startDate = rule.dateFrom!!
                val endDate = rule.dateTo
                KTimeUtil.convertMillisToDates(startDate, endDate)
                val type = rule.type
                // Type 1 is a percentage commission, anything else a flat rate
                val typeStr = if (type != null && type == 1.toShort()) "Percentage" else "Flat Rate"
                tvCurrentCommissionType.setHtmlText(
                    getString(R.string.commission_type, typeStr),
                )
                tvCurrentCommissionAmount.setHtmlText(
                    getString(R.string.commission_rule_amount, rule.amount),
                )
            }

        }

        viewModel.addCommissionResult.observe(viewLifecycleOwner) {
            if (it) {
                showSuccess(R.string.save_successful)
                // A false result leaves the screen open and shows no message from this handler.
                findNavController().popBackStack()
            }
        }

        etEndAddCommission.setOnClickListener {
            // The picker opens on today and is bounded to 1 Jan 2000 through 31 Dec 2030 in local
            // time, since Calendar months are zero-based.
            val currentTime: Long = Calendar.getInstance().timeInMillis

            val minCalendar = Calendar.getInstance()
            // set(year, month, day) keeps the current time of day, so neither bound falls at
            // midnight.
            minCalendar.set(2000, 0, 1)
            val minTime: Long = minCalendar.timeInMillis

            val maxCalendar = Calendar.getInstance()
            maxCalendar.set(2030, 11, 31)
            val maxTime: Long = maxCalendar.timeInMillis

            val calPicker = CalenderPickerFragment.newInstance(
                currentTime,
                minTime,
                maxTime,
                ContextCompat.getColor(requireContext(), R.color.primaryColor),
                this
            )
            calPicker.show(childFragmentManager, "ethiopian_calendar_picker")
        }




        btnSave.setOnClickListener {
            val amount = etStartAddCommission.text.toString()

            val selectedCommissionType = spinnerAddCommission.selectedItemPosition

            val commissionAmount = try {
                amount.toDouble()
            } catch (e: NumberFormatException) {
                showError(R.string.error_enter_valid_number)
                return@setOnClickListener
            }

            // Position 0 rejects only negatives, while position 1 also rejects values over 100, so
            // 100.0 passes and 100.5 fails. No other position is range-checked here.
            when (selectedCommissionType) {
                0 -> if (commissionAmount < 0) {
                    showError(R.string.error_enter_valid_number)
                    return@setOnClickListener
                }

                1 -> if (commissionAmount < 0 || commissionAmount > 100) {
                    showError(R.string.error_enter_between_zero_and_hundred)
                    return@setOnClickListener
                }
            }


            val selectedEndDate = etEndAddCommission.text?.toString()
            Logger.e("AddCommissionFragment", "Selected End Date: $selectedEndDate")
            // The yyyy-MM-dd text the picker wrote, as that day's start; none when it is empty
            val dateTo = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(selectedEndDate ?: "", ParsePosition(0))?.time
            // Position 0 is a flat rate (type 2), otherwise a percentage (type 1)
            val finalCommissionType = if (selectedCommissionType == 0) 2.toShort() else 1.toShort()

            // dateTo is also null when the field text does not start with a yyyy-MM-dd date,
            // because the ParsePosition overload returns null instead of throwing.
            viewModel.addCommission(finalCommissionType, commissionAmount, dateTo)


        }
    }

    /**
     * The end date picked in the calendar. Whatever calendar the picker shows, the field receives
     * the selected millis formatted as yyyy-MM-dd.
     */
    override fun onDateSelect(dateInMs: Long) {
        // Formatting and the later parse both use the default time zone, so the saved value is the
        // local start of the picked day and its time of day is dropped.
        val selectedDate = DateFormat.format("yyyy-MM-dd", dateInMs).toString()
        binding.tfEndDate.setText(selectedDate)
    }

}
