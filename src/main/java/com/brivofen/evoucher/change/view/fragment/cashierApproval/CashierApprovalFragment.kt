/*
 * Runs the cashier approval screen for a voucher. It shows the commodities, the totals and the
 * down payment, and when a loan interest amount is present it also shows the loan breakdown.
 * CashierApprovalViewModel supplies the data through LiveData, and several observers copy
 * interest, percentage and amount values into fields. The voucher observer then reads those fields
 * to choose between the cash layout and the loan layout. The Cash and Telebirr buttons record
 * paymentSelected before approval starts, and the save result observer reads it to pick the next
 * screen. A layout listener registered on the activity window must be removed again in
 * onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentCashierApprovalBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.cashierApproval.adapter.CommodityRecyclerViewAdapter
import com.brivofen.evoucher.change.view.fragment.cashierApproval.dialog.CashierApprovalLoginDialogFragment
import java.util.Locale

/**
 * Approval proceeds through showCashierApprovalDialog, which either opens a login dialog or saves
 * at once, depending on the role stored in shared preferences.
 */
class CashierApprovalFragment : BaseFragment() {

    private var _binding: FragmentCashierApprovalBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private val viewModel: CashierApprovalViewModel by viewModels()
    /**
     * A single dialog instance is kept for the life of the fragment, so showCashierApprovalDialog
     * checks isAdded before showing it again.
     */
    private val dialogApproval = CashierApprovalLoginDialogFragment()
    /**
     * Holds the loan principal as the voucher's total payment minus its total down payment; it is
     * set only when the loan layout is shown.
     */
    private var principalAmount:Double =0.0
    /**
     * Updated by the loanInterestAmount observer, and read by the voucher observer, which treats
     * any value above zero as a loan.
     */
    private var interestAmount:Double = 0.0
    private var downPaymentPercentage: Double = 0.0
    private var interestPercentage: Double = 0.0
    /**
     * Set to "Cash" or "Telebirr" by the two pay buttons, then compared without case in the
     * saveResult observer to choose the navigation target.
     */
    private var paymentSelected:String =""
    /**
     * Becomes false when the loan interest options list arrives empty; selecting credit is then
     * undone.
     */
    private var allowCredit = true
    /**
     * Records the last payment mode the radio group accepted, so a refused credit selection can be
     * reverted to it.
     */
    private var lastAllowedCheckedId = R.id.radio_cash
    /**
     * Set just before a programmatic check() so the change listener skips the one callback that
     * the revert causes.
     */
    private var isProgrammaticCheck = false
    /**
     * Held as a field so onDestroyView can unregister the same listener instance from the
     * activity's decor view.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCashierApprovalBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding){

        val btnApprove = btnApprove
        val initialAmount = initialAmount
        val cashierRemainingPaymentAmountTitle = cashierRemainingPaymentAmountTitle
        val remainingPaymentAmount = remainingPaymentAmount
        val downPaymentTitle = downPaymentTitle
        val downPaymentAmount = downPaymentAmount
        val downPaymentEdit = downPaymentAmountEdit
        val downPaymentEditIcon = downPaymentEditIcon
        // This local TextView shadows the Double field of the same name, so the voucher observer
        // reaches the number through this@CashierApprovalFragment.
        val principalAmount = principalAmount
        val principalAmountTitle = principalAmountTitle
        val totalAmount = totalAmount
        val recyclerview = recyclerview
        val fullNameText = fullNameText
        val interestRateTitle = interestRateTitle
        val interestRateAmount = interestRateAmount
        val paymentModeRadioGroup = paymentModeRadioGroup
        val downPaymentOptionInput = downPaymentOptionInput
        val downPaymentAmountInput = downPaymentAmountInput
        val btnPayWithTelebirr = btnPayWithTelebirr

        val adapter = CommodityRecyclerViewAdapter()
        // Remembers the last keyboard state so that scrolling and focus clearing run once per open
        // or close, not on every layout pass.
        var isKeyboardVisible = false

        // Scrolls the down payment field into view when the soft keyboard opens
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            val contentView = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
            contentView.getWindowVisibleDisplayFrame(r)
            val screenHeight = contentView.rootView.height
            // The keyboard height is the part of the root view below the visible frame; for
            // example, a screen 2000 high with r.bottom at 1200 gives 800.
            val keypadHeight = screenHeight - r.bottom

            // The keyboard counts as open when it covers more than a tenth of the screen; in the
            // example, 800 > 200 is open, while a 50 pixel inset is treated as closed.
            if (keypadHeight > screenHeight * 0.1) {
                if (!isKeyboardVisible) {
                    isKeyboardVisible = true
                    // The listener is attached to the activity window, so it uses _binding with
                    // safe calls to tolerate a binding that has already been cleared.
                    _binding?.nestedScrollView?.post {
                        val scrollTo = _binding?.downPaymentAmountEdit?.bottom?.plus(100) ?: 0
                        _binding?.nestedScrollView?.smoothScrollTo(0, scrollTo)
                    }
                }
            } else if (isKeyboardVisible) {
                isKeyboardVisible = false
                // Clearing focus when the keyboard closes fires the down payment focus listener,
                // which validates and clamps the entered value.
                _binding?.downPaymentAmountEdit?.clearFocus()
            }
        }

        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        downPaymentEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus on Done starts the same validation that losing focus starts;
                // returning true consumes the action.
                v.clearFocus()
                true
            } else false
        }

        // Unlocks the down payment field for editing, puts the cursor at the end, opens the
        // keyboard and scrolls the field 100 pixels above the bottom of the view.
        downPaymentEditIcon.setOnClickListener {

            downPaymentAmountInput.isEnabled = true
            downPaymentAmountEdit.isEnabled = true
            downPaymentAmountEdit.isFocusableInTouchMode = true
            downPaymentAmountEdit.requestFocus()
            downPaymentAmountEdit.setSelection(downPaymentAmountEdit.text?.length ?: 0)
            val imm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireContext().getSystemService(InputMethodManager::class.java)
            } else {
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            imm.showSoftInput(downPaymentAmountEdit, InputMethodManager.SHOW_IMPLICIT)
            binding.nestedScrollView.post {
                binding.nestedScrollView.smoothScrollTo(0, downPaymentAmountEdit.bottom + 100)
            }
        }

        // Any touch on the root clears focus, which also triggers down payment validation, and
        // hides the keyboard. Returning false leaves the touch unconsumed.
        view.setOnTouchListener { v, _ ->
            val focus = requireActivity().currentFocus
            focus?.clearFocus()

            val imm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireContext().getSystemService(InputMethodManager::class.java)
            } else {
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            v.performClick()
            false
        }

        btnApprove.setOnClickListener{
            paymentSelected = "Cash"
            viewModel.setPaymentSelected(paymentSelected)
            showCashierApprovalDialog()
        }

        recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        btnPayWithTelebirr.setOnClickListener {
            paymentSelected = "Telebirr"
            viewModel.setPaymentSelected(paymentSelected)
            showCashierApprovalDialog()

        }

            paymentModeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                if (isProgrammaticCheck) {
                    isProgrammaticCheck = false
                    return@setOnCheckedChangeListener
                }
                when (checkedId) {
                    R.id.radio_cash -> {
                        downPaymentAmountInput.isEnabled = false
                        downPaymentOptionInput.isEnabled = false
                        viewModel.paymentByCash()
                    lastAllowedCheckedId = R.id.radio_cash

                    }
                    R.id.radio_credit -> {
                        if (allowCredit) {
                            downPaymentAmountInput.isEnabled = false
                            downPaymentOptionInput.isEnabled = false
                            viewModel.paymentByCredit()
                            lastAllowedCheckedId = R.id.radio_credit
                        } else {
                            isProgrammaticCheck = true
                            paymentModeRadioGroup.check(lastAllowedCheckedId)
                                showError(getString(R.string.unknown_error_interest_rate_text))
                        }
                    }
                }
            }

            downPaymentAutoComplete.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val value = downPaymentAutoComplete.text.toString()
                    if (value.isNotBlank()) {
                        downPaymentAmountInput.isErrorEnabled = false
                    }
                }
            })

            // Only the first interest option is used: its amount becomes interestPercentage, and a
            // null amount becomes 0.0.
            viewModel.loanInterestRate.observe(viewLifecycleOwner){ interestOptions ->
                if(interestOptions == null) return@observe
                if (interestOptions.isEmpty()) {
                    allowCredit = false
                } else {
                    allowCredit = true
                    interestPercentage = interestOptions.first()?.amount ?: 0.0
                }
            }

            viewModel.downPayment.observe(viewLifecycleOwner){ downPaymentOptions ->
                if(downPaymentOptions == null) return@observe
                // An empty list leaves the previous downPaymentPercentage unchanged, unlike the
                // interest list, which disables credit.
                if (downPaymentOptions.isNotEmpty()) {
                    downPaymentPercentage = downPaymentOptions.first()?.amount ?: 0.0
                }
            }

            viewModel.loanInterestAmount.observe(viewLifecycleOwner){ loanAmount ->
                if (loanAmount == null) return@observe
                interestAmount = loanAmount
            }

            viewModel.downPaymentPercentage.observe(viewLifecycleOwner) { percentage ->
                if (percentage == null) return@observe
                downPaymentTitle.text = getString(R.string.down_payment) + " (" + String.format(Locale.US, "%.2f", percentage)+ "%)"
            }

            viewModel.voucher.observe(viewLifecycleOwner){ state ->

                if(state == null) return@observe
                // The approve button is enabled only once a non-null voucher has arrived.
                btnApprove.isEnabled = true

                initialAmount.text = String.format(Locale.US, "%.2f", state.getTotalPayment())
                // interestAmount is whatever value loanInterestAmount delivered last, so the
                // layout chosen here depends on that value arriving first.
                if(interestAmount > 0.0){
                    cashierRemainingPaymentAmountTitle.text = getString(R.string.hint_loan_amount)
                    this@CashierApprovalFragment.principalAmount = state.getTotalPayment() - state.totalDownPayment// Set the computed amount
                    interestRateTitle.text = getString(R.string.interest_amount) + " (" + interestPercentage + "%)"
                    interestRateAmount.text = String.format(Locale.US, "%.2f", interestAmount)
                    principalAmount.text = String.format(Locale.US, "%.2f", this@CashierApprovalFragment.principalAmount)
                    downPaymentTitle.text = getString(R.string.down_payment) + " (" + String.format(Locale.US, "%.2f", downPaymentPercentage) + "%)"
                    downPaymentAmount.text = String.format(Locale.US, "%.2f", state.totalDownPayment)
                    downPaymentEdit.setText(String.format(Locale.US, "%.2f", state.totalDownPayment))
                    totalAmount.text = String.format(Locale.US, "%.2f", state.totalInterestPayment(interestAmount))
                    remainingPaymentAmount.text = String.format(Locale.US, "%.2f", state.totalInterestRemainPayment(interestAmount))

                    interestRateTitle.visibility = View.VISIBLE
                    interestRateAmount.visibility = View.VISIBLE
                    principalAmountTitle.visibility = View.VISIBLE
                    principalAmount.visibility = View.VISIBLE
                    downPaymentEditIcon.visibility = View.VISIBLE
                    downPaymentEdit.isEnabled = true
                    downPaymentEdit.isClickable = true
                    // Each voucher update replaces this single focus listener. The check runs on
                    // focus loss and stops when the text is blank or not a number.
                    downPaymentEdit.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            val enteredValue = downPaymentEdit.text.toString().trim().toDoubleOrNull()
                            if (enteredValue != null) {
                                val minExpected = viewModel.originalDownPayment
                                val maxAllowed = viewModel.getMaxDownPayment()

                                // With, for example, a minimum of 500 and a maximum of 2000: 0
                                // resets the text to 500 without updating the view model, 300
                                // becomes 500 with an error, 2500 becomes 2000 with an error, and
                                // 800 is stored as 800.00.
                                when {
                                    enteredValue == 0.0 -> {
                                        // Reset to original value
                                        downPaymentEdit.setText(String.format(Locale.US, "%.2f", minExpected))
                                    }
                                    enteredValue < minExpected -> {
                                        viewModel.updateDownPaymentManually(minExpected)
                                        showError(getString(R.string.down_payment_too_low, minExpected))
                                        downPaymentEdit.setText(String.format(Locale.US, "%.2f", minExpected))
                                    }
                                    enteredValue > maxAllowed -> {
                                        viewModel.updateDownPaymentManually(maxAllowed)
                                        showError(getString(R.string.down_payment_too_high, maxAllowed))
                                        downPaymentEdit.setText(String.format(Locale.US, "%.2f", maxAllowed))
                                    }
                                    else -> {
                                        // Valid value, update ViewModel
                                        viewModel.updateDownPaymentManually(enteredValue)
                                        downPaymentEdit.setText(String.format(Locale.US, "%.2f", enteredValue))
                                    }
                                }
                            }
                        }
                    }
                } else{
                    cashierRemainingPaymentAmountTitle.text = getString(R.string.hint_payment_amount)
                    downPaymentTitle.text = getString(R.string.down_payment)
                    downPaymentAmount.text = String.format(Locale.US, "%.2f", state.totalDownPayment)
                    downPaymentEdit.setText(String.format(Locale.US, "%.2f", state.totalDownPayment))
                    totalAmount.text = String.format(Locale.US, "%.2f", state.getTotalPayment())
                    remainingPaymentAmount.text = String.format(Locale.US, "%.2f", state.getTotalRemainPayment())

                    interestRateTitle.visibility = View.GONE
                    interestRateAmount.visibility = View.GONE
                    principalAmountTitle.visibility = View.GONE
                    principalAmount.visibility = View.GONE
                    downPaymentEditIcon.visibility = View.GONE
                    downPaymentEdit.isEnabled = false
                    downPaymentEdit.isClickable = false
                }
                // A null commodity list leaves the adapter showing its previous items.
                state.inputCommodities?.let { commodities ->
                    adapter.updateItems(commodities) // Pass input list
                }
            }

            viewModel.customer.observe(viewLifecycleOwner){ customer ->
                fullNameText.text = getString(R.string.full_name, customer?.fullName)
            }

                 viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // A result may carry an error, a success or both, and each one present is shown.
            result.error?.let {
                showError(it)
            }

            result.success?.let {
                showSuccess(it)
            }
        }

        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            result.success?.let {
                // For a cash payment the voucher is passed forward by UUID. For any other
                // selection the whole voucher is serialized to JSON with Gson as a navigation
                // argument.
                if (paymentSelected.equals("Cash", ignoreCase = true)) {
                    showSuccess(it)
                    val action =
                        CashierApprovalFragmentDirections.actionCashierApprovalFragmentToEntitlementCommodityFragment(
                            viewModel.customerUUID.orEmpty(),
                            viewModel.voucher.value?.uuid.orEmpty()
                        )

                    findNavController().navigate(action)
                } else {
                        // Writes the customer UUID and voucher UUID to standard output before
                        // navigating to the Telebirr screen.
                        val value ="The customer id is: ${viewModel.customerUUID}" +
                                " and the voucher value: ${viewModel.voucher.value?.uuid}"
                        println(value)

                      val voucherString  = Gson().toJson(viewModel.voucher.value)
                        val action =
                            CashierApprovalFragmentDirections.actionCashierApprovalFragmentToPayWithTelebirrFragment(
                                viewModel.customerUUID.orEmpty(),
                                voucherString
                            )
                        findNavController().navigate(action)
                }
            }
            result.error?.let {
                    showError(it)
            }
        }

    }
}



/**
 * Unregistering the listener from the activity's decor view matters because that view outlives
 * this fragment's view. Without it the listener keeps firing and keeps a reference to the
 * fragment.
 */
override fun onDestroyView() {

        super.onDestroyView()
        globalLayoutListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        _binding = null
}

    private fun showLoanProductOptions(){
        // Each call adds another observer. A single option selects index 0 directly with no
        // dialog, and several options are offered as a list whose tapped position is passed to
        // selectProductId.
        viewModel.loanInterestRate.observe(viewLifecycleOwner){ state ->
            if (state == null) return@observe
            if (state.size == 1) {
                val onlyProductId =  0
                viewModel.selectProductId(onlyProductId)
                return@observe
            }
            val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
            builder.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, state.map {
                    it.loanProductName
                })
            ) { dialog, position ->
                viewModel.selectProductId(position)
                dialog.dismiss()
            }
            builder.show()
       }
    }

    /**
     * Takes the role from shared preferences and opens the login dialog for an agent or saves
     * directly for the cashier roles; any other role, including a missing one, does nothing.
     */
    private fun showCashierApprovalDialog() {
        Logger.e(TAG, "ROLE: ${getSharePref().getString("AUTH_ROLE_NAME", "null")}")
        when(getSharePref().getString("AUTH_ROLE_NAME", "")) {
            "ROLE_MFI_AGENT" -> {
                // dialogApproval is a single instance, and this check keeps it from being shown a
                // second time while it is already added.
                if(!dialogApproval.isAdded) {
                    // Clearing the login result first means the observer, which skips null, does
                    // not show an earlier outcome again when the dialog opens.
                    viewModel.setLoginResult(null)
                    dialogApproval.showNow(childFragmentManager, getString(R.string.cashier_login_intro))
                }
            }
            "ROLE_MFI_CASHIER", "ROLE_MFI_AGENT_CASHER" -> {
                    // Saves with the stored officer id, or with -1 when none is stored.
                    viewModel.save(getSharePref().getInt("AUTH_AUTH_OFFICER_ID",-1))
            }
        }
    }

    companion object {
        const val TAG = "CashierApprovalFragment"
    }

}
