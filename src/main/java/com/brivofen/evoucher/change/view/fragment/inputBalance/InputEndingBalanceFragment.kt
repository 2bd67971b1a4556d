/*
 * Shows a store's ending balances for one date as a list, or a no-result panel when that list is
 * empty. The view model is asked to fetch on every onResume and again whenever the date picker
 * reports a date, and the storeBalances observer switches the visible views and fills the adapter.
 * The picked date and its label are kept on the fragment, not the view, so they survive view
 * recreation. onViewCreated restores the label and onResume reuses the date.
 */
package com.brivofen.evoucher.change.view.fragment.inputBalance

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.brivofen.evoucher.change.databinding.FragmentInputEndingBalanceBinding
import com.brivofen.evoucher.change.databinding.IncludeResultNotFoundBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.activity.addinput.AddInputActivity
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.inputBalance.adapter.InputBalanceRecyclerViewAdapter
import com.fenrino.datepicker.DateRagePicker
import com.fenrino.datepicker.listener.OnDateSelectedListener

class InputEndingBalanceFragment : BaseFragment() {

    /**
     * Scoped to the fragment rather than its view, so the same instance and its LiveData outlive
     * onDestroyView and onCreateView cycles.
     */
    private val viewModel by viewModels<InputEndingBalanceViewModel>()

    private var _binding: FragmentInputEndingBalanceBinding? = null

    /**
     * Null means no date has been picked yet; onResume then falls back to the current time.
     */
    private var selectedDateMillis: Long? = null
    private var selectedDateText: String? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputEndingBalanceBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiving money
        val viewGroup: LinearLayout = binding.viewGroup
        val receivedButton = binding.btnReceived
        val noResultDataRoot: IncludeResultNotFoundBinding = binding.noResult
        val inputBalanceTableList: RecyclerView = binding.inputTableItems
        val inputBalanceDataPickerBtn : Button = binding.inputBalanceBtnDatePicker
        val inputBalanceSelectedDateTv : TextView = binding.inputBalanceSelectedDate
        // Restores the label after view recreation; it stays hidden until a date has been chosen
        // at least once.
        inputBalanceSelectedDateTv.isVisible = selectedDateText != null
        selectedDateText?.let { inputBalanceSelectedDateTv.text = it }
        val tableAdapter = InputBalanceRecyclerViewAdapter()
        receivedButton.setOnClickListener {
            // The activity is started only on API level 23 exactly; every other level, older or
            // newer, uses the navigation action instead.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M){
                val intent = Intent(requireContext(), AddInputActivity::class.java)
                startActivity(intent)
            }else {
                val action =
                    InputEndingBalanceFragmentDirections.actionNavInputReceivedToInputReceivedFragment()
                findNavController().navigate(action)
            }
        }

        inputBalanceDataPickerBtn.setOnClickListener {
            showDatePickerDialog(inputBalanceSelectedDateTv)
        }

        inputBalanceTableList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tableAdapter
        }

        // Bound to viewLifecycleOwner so delivery stops before the binding is nulled in
        // onDestroyView; null emissions are skipped.
        viewModel.storeBalances.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            // The whole list is serialized on every emission, and the result is used only for the
            // log line.
            val json = Gson().toJson(it)
            Logger.e("EndingBalance", "Store Balances : $json")
            // An empty list shows the no-result panel and hides both the table and the header
            // group, while a non-empty list does the reverse and replaces the adapter's items.
            if (it.isEmpty()) {
                noResultDataRoot.root.isVisible = true
                inputBalanceTableList.isVisible = false
                viewGroup.isVisible = false
            } else {
                noResultDataRoot.root.isVisible = false
                inputBalanceTableList.isVisible = true
                viewGroup.isVisible = true
                tableAdapter.updateItems(it)
            }
        })



    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including after returning from the add screen, for the picked
        // date if one was chosen, otherwise for the current time.
        viewModel.fetchBalancesForStore(selectedDateMillis ?: System.currentTimeMillis())
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showDatePickerDialog(selectedDate : TextView) {
        val ragePicker = DateRagePicker()
        // In single-date mode only fromDate is used as the fetch time; toDate is ignored.
        ragePicker.setSingleDateMode(true)
        ragePicker.setOnDateSelectedListener(object : OnDateSelectedListener{
            override fun onDateSelected(fromDate: Long, toDate: Long, dateAsString: String) {
                selectedDate.isVisible = true
                selectedDate.text = dateAsString
                // Both values are stored so the label and the fetch date survive view recreation
                // and are reused on the next onResume.
                selectedDateText = dateAsString
                selectedDateMillis = fromDate
                viewModel.fetchBalancesForStore(fromDate)
            }
        })
        ragePicker.show(childFragmentManager, "Select dates range ")
    }
}
