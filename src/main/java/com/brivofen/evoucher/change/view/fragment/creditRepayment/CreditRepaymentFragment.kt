/*
 * Drives the credit repayment screen for a customer whose loan reference is stored on an NFC card.
 * processNFC reads the card on an IO coroutine. On the first scan it asks the view model for the
 * loan balance and checks the card's own credit record for full repayment. The balance observers
 * then fill in the screen. The approve button saves the entered amount, either directly for the
 * cashier role or after the cashier login dialog succeeds. A successful save switches to the paid
 * view, and a later scan of the same loan writes the reduced balance back to the card. The shared
 * state is repaymentAmount and viewModel.loanBalance, and a card can only be written once that
 * balance is loaded and matches the card.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo
import com.brivofen.evoucher.change.data.nfc.model.CardCreditBalance
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.databinding.FragmentCreditRepaymentBinding
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toStringDate
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.cashierApproval.OperationResult
import com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog.CashierApprovalLoginDialogFragment
import com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog.CreditTagDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class CreditRepaymentFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter's !! throws when
     * used outside the view lifecycle.
     */
    private var _binding: FragmentCreditRepaymentBinding? = null
    private val binding get() = _binding!!

    val TAG = "CREDIT REPAYMENT FRAG"

    private val viewModel by viewModels<CreditRepaymentViewModel>()

    /**
     * Created once per fragment instance, so it outlives view recreation; showNfcDialog checks
     * isAdded before showing it.
     */
    private val dialog = CreditTagDialogFragment()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Last valid amount parsed from the input, starting at 0.0. Blank or unparseable text leaves
     * it at its previous value. processNFC reads it to compute the balance written to the card.
     */
    var repaymentAmount = 0.0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCreditRepaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnApprove = binding.btnApprove
        val btnWrite = binding.btnWrite
        val repaymentAmountInput = binding.repayAmountInput

        val creditInterestPaidAmount = binding.creditInterestPaidAmount
        val creditInterestBalanceAmount = binding.creditInterestBalanceAmount
        val creditPaidPrincipalAmount = binding.creditPaidPrincipalAmount
        val creditPrincipalBalanceAmount = binding.creditPrincipalBalanceAmount
        val creditPenaltyAmount = binding.creditPenaltyAmount
        val creditCharge = binding.chargeAmount

        repaymentAmountInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For blank input, shows the required error and disables approve. For other text, the
            // button is enabled only when the text parses as a Double. For example, "150" enables
            // it and stores 150.0, while "1.2.3" disables it with no error text and keeps the old
            // amount.
            override fun afterTextChanged(s: Editable?) {

                if (repaymentAmountInput.editText?.text.toString().isBlank()) {
                    repaymentAmountInput.isErrorEnabled = true
                    btnApprove.isEnabled = false
                    repaymentAmountInput.error = getString(
                        R.string.is_required,
                        repaymentAmountInput.hint
                    )
                } else {
                    btnApprove.isEnabled = repaymentAmountInput.editText?.text.toString().toDoubleOrNull() != null
                    repaymentAmountInput.isErrorEnabled = false
                    repaymentAmount =
                        repaymentAmountInput.editText?.text.toString().toDoubleOrNull() ?: return
                }
            }


        })

        btnApprove.setOnClickListener {
            println("print statement from credit repayment fragment btnApprove")
            Log.d(
                TAG,
                "btnApprove: the value from viewmodel: ${viewModel.loanBalance.value?.total} the value from user: ${repaymentAmountInput.editText?.text}"
            )
            // The amount may equal but not exceed the loaded total: with a total of 1000, an input
            // of 1000 continues and 1200 shows the overpay error. A missing balance or total
            // throws at !!.
            if (viewModel.loanBalance.value?.total!! < repaymentAmountInput.editText?.text.toString().toDouble()) {

                showError(R.string.pay_more_than_remaining_error)
            } else {
                // Only the exact role string saves immediately. Any other role, including the
                // empty default when none is stored, must pass the cashier login dialog, and the
                // loginResult observer below then performs the same save.
                val role = sharePref.getString("AUTH_ROLE_NAME", "")

                when (role) {
                    "ROLE_MFI_AGENT_CASHER" -> {

                        viewModel.saveRepayment(repaymentAmountInput.editText?.text.toString().toDouble())

                    }
                    else -> CashierApprovalLoginDialogFragment().show(
                        childFragmentManager,
                        getString(R.string.cashier_login_intro)
                    )
                }

            }
        }

        btnWrite.setOnClickListener {
            showNfcDialog()
        }

        // A null balance sends the screen back to scanning, which also reopens the NFC dialog. A
        // loaded balance sets the button state from paidStatus and then fills in the details.
        viewModel.loanBalance.observe(viewLifecycleOwner) { loanBalanceInfo ->
            Log.d(TAG, "inside observe loanBalance: $loanBalanceInfo")

            if (loanBalanceInfo == null) {
                showReadyScanView()

            } else {
                showPaidView(loanBalanceInfo.paidStatus)
                displayInformation(loanBalanceInfo)

            }

        }

        viewModel.loanBalancesData.observe(viewLifecycleOwner){
            Logger.e(TAG, "inside observe loanBalancesData: $it")

            // Null data is ignored, so the breakdown fields keep whatever text they last showed.
            if (it != null){
                creditInterestPaidAmount.setText(
                    getString(
                        R.string.balance_in_birr,
                        it.paidInterestAmount
                    )
                )
                creditInterestBalanceAmount.setText(
                    getString(
                        R.string.balance_in_birr,
                        it.interestAmountBalance
                    )
                )
                creditPaidPrincipalAmount.setText(
                    getString(
                        R.string.balance_in_birr,
                        it.paidPrincipalAmount
                    )
                )

                creditPrincipalBalanceAmount.setText(
                    getString(
                        R.string.balance_in_birr,
                        it.principalAmountBalance
                    )
                )

                creditPenaltyAmount.setText(
                    getString(
                        R.string.balance_in_birr,
                        it.penaltyAmount
                    )
                )

                creditCharge.setText(
                    getString(
                        R.string.balance_in_birr,
                        it.serviceChargeAmount
                    )
                )
            }

        }
        viewModel.saveResult.observe(viewLifecycleOwner) { result: OperationResult? ->
            if (result == null) {
                return@observe
            }
            // A successful save forces the paid view, which hides approve and shows write so the
            // new balance can be put on the card.
            result.success?.let { success ->
                showSuccess(success)
                showPaidView(2)
            }

            // On a save error the screen is left by popping the back stack, and nothing is written
            // to the card.
            result.error?.let { error ->
                showError(error)
                findNavController().popBackStack()
            }
        }
        viewModel.loginResult.observe(viewLifecycleOwner) { result: OperationResult? ->
            if (result == null) {
                return@observe
            }

            result.success?.let { success ->
                viewModel.saveRepayment(repaymentAmountInput.editText?.text.toString().toDouble())
                showSuccess(success)
            }

            result.error?.let { error ->
                showError(error)
            }
        }
    }

    /**
     * Hides the ready and no-result panels and shows the details group, so it assumes a balance
     * has been loaded.
     */
    private fun displayInformation(loanBalanceInfo: LoanBalanceInfo) {
        Logger.e("CreditRepayment", "Principal Amount : " + loanBalanceInfo.remainingPrincipalAmount)
        Logger.e("CreditRepayment", "Penalty Amount : " + loanBalanceInfo.penaltyInterest)
        val viewGroup = binding.viewGroup
        viewGroup.visibility = View.VISIBLE

        binding.btnApprove.visibility = View.VISIBLE
        binding.tagReady.root.visibility = View.GONE
        binding.noResult.root.visibility = View.GONE

        binding.nameText.text =
            loanBalanceInfo.fullName
        // For example, an interestPeriod of 3 adds 3 × 2,592,000,000 ms (90 days) to dateTaken for
        // the due date below. A null dateTaken leaves both date texts null.
        binding.date.text = loanBalanceInfo.dateTaken?.toStringDate()
        // Due date: date taken plus the interest period in 30-day months (12 when unknown)
        binding.dueDate.text =
            (loanBalanceInfo.dateTaken?.plus(
                (loanBalanceInfo.interestPeriod ?: 12) * (30L * 24 * 60 * 60 * 1000)
            ))?.toStringDate()

        binding.creditAmount.text = getString(
            R.string.balance_in_birr,
            loanBalanceInfo.totalLoanAmount
        )


        binding.creditPrincipalAmount.text =
            getString(
                R.string.balance_in_birr,
                loanBalanceInfo.remainingPrincipalAmount
            )

        binding.downPaymentAmount.text = getString(R.string.balance_in_birr, loanBalanceInfo.downPaymentAmount)

        binding.chargeAmount.text = getString(
            R.string.balance_in_birr, loanBalanceInfo.chargeAmount
        )


        binding.creditBalance.text = getString(
            R.string.balance_in_birr,
            loanBalanceInfo.remainingAmount
        )

        binding.interestAmount.text = getString(R.string.balance_in_birr, loanBalanceInfo.interestAmount)
        // The remaining-principal row is hidden in every case; the principal figure is shown in
        // creditPrincipalAmount instead.
        binding.remainingPrincipalAmount.visibility = View.GONE
        binding.remainingPrincipalText.visibility = View.GONE
        // Credit logic 1 hides the monthly repayment row and logic 2 hides the charge row. Any
        // other value shows an error, but the details stay on screen.
        when (loanBalanceInfo.organizationCreditLogic) {
            1.toShort() -> {
                binding.monthlyRepaymentText.visibility = View.GONE
                binding.monthlyPaymentAmount.visibility = View.GONE
            }
            2.toShort() -> {
                binding.chargeAmountText.visibility = View.GONE
                binding.chargeAmount.visibility = View.GONE
            }
            else ->{
                showError(R.string.loan_unknown_credit_logic)
            }
        }

    }

    /**
     * Status 2 counts as paid: approve is made invisible, keeping its layout space, write is shown
     * and the amount field is locked. Any other value, null included, reopens entry.
     */
    private fun showPaidView(paidStatus: Short? = 1) {
        if (paidStatus == 2.toShort()) {
            binding.btnApprove.visibility = View.INVISIBLE
            binding.btnWrite.visibility = View.VISIBLE
            binding.repayAmountInput.isEnabled = false
        } else {
            binding.btnApprove.visibility = View.VISIBLE
            binding.btnWrite.visibility = View.INVISIBLE
            binding.repayAmountInput.isEnabled = true
        }
    }

    /**
     * Hides the details and both buttons and disables approve. It then opens the NFC dialog and
     * resets the card result to Ready.
     */
    private fun showReadyScanView() {
        binding.tagReady.root.visibility = View.VISIBLE
        binding.viewGroup.visibility = View.GONE
        binding.btnWrite.visibility = View.GONE
        binding.btnApprove.visibility = View.GONE
        binding.btnApprove.isEnabled = false
        showNfcDialog()
        viewModel.updateCardResult(CardResult.Ready())
    }

    /**
     * Runs on Dispatchers.IO and reads the customer block first. View changes and navigation are
     * switched to Main with withContext, while card results go to the view model directly from the
     * IO thread.
     */
    fun processNFC(
        readCardService: ReadCardService,
        writeCardService: WriteToCardService
    ) {
        showNfcDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateCardResult(CardResult.Read())
            val content = readCardService.readCustomerBasicInfo()
            when (content.cardTagType) {
                CardTagType.CUSTOMER -> {
                    Log.d(TAG, "The card Content: $content")

                    // Snapshot taken before any fetch, so it decides whether this scan is the
                    // first read or the write pass.
                    val balanceInfo = viewModel.loanBalance.value
                    // A customer card with no credit reference ends the scan and shows the
                    // no-result panel.
                    if (content.creditBalanceUuid == null) {
                        viewModel.updateCardResult(CardResult.Done())

                        withContext(Dispatchers.Main) {
                            showNotResult()
                        }
                    } else {
                        if (balanceInfo == null){
                            // First scan: request the balance by uuid, and read the card's own
                            // credit record only when the card gives a page for it. A missing page
                            // leaves that record null.
                            viewModel.getLoanBalance(content.creditBalanceUuid)
                            Logger.e(TAG, "Credit Balance UUID : "  + content.creditBalanceUuid)

                            val currentCardCreditBalance =
                                content.noPageForCredit?.let { readCardService.readCreditBalance(it) }
                            Logger.e(TAG, "The credit balance: $currentCardCreditBalance" )
                            Logger.e(TAG,"The credit balance from local: ${viewModel.loanBalance.value.toString()}")

                            // Storing the uuid and marking the scan Done happens before the
                            // full-repayment check, which may leave the screen.
                            viewModel.loanBalanceUuid = content.creditBalanceUuid
                            viewModel.updateCardResult(CardResult.Done())

                            creditFullPaid(currentCardCreditBalance)

                        }else if(content.creditBalanceUuid == balanceInfo.uuid) {

                        // Write pass: the loaded balance belongs to this card, so the repayment is
                        // applied and written back.
                        Log.d(
                            TAG,
                            "The credit balance: the balanceInfo.uuid == cardContent.creditBalanceUuid"
                        )
                        viewModel.updateCardResult(CardResult.Write())
                        Logger.e(TAG, "Balance Info : $balanceInfo" )
                        // Uses repaymentAmount from the text watcher, not the current field text.
                        val updatedCardCreditBalance =
                            getUpdateCardContent(balanceInfo, repaymentAmount)
                        Log.d(TAG, "The update card content: ${updatedCardCreditBalance}")

                        // Writes to the card's credit page, or 0 when none is given. It passes
                        // along the content with the voucher sale read from its page, which is
                        // null when the card has no voucher page.
                        val writeResult =
                            writeCardService.writeCreditBalance(
                                updatedCardCreditBalance,
                                content.noPageForCredit ?: 0,
                                content.copy(saleVoucher = content.noPageForVoucher?.let { readCardService.readVoucherSale(noPage = it.toInt()) })
                            )

                        viewModel.updateCardResult(
                            if (writeResult) CardResult.Done() else CardResult.Error(
                                message = R.string.tag_error_message
                            )
                        )
                    } else {

                            // The card refers to a different credit than the one loaded, so
                            // nothing is written.
                            viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_customer))
                        }
                    }
                }
                // Price tags get their own error, and every other tag type gets the invalid-type
                // error.
                CardTagType.PRICE -> viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_price))
                else -> viewModel.updateCardResult(CardResult.Error(message = R.string.invalid_tag_type))
            }
        }
    }

    /**
     * With show false, only the no-result panel is hidden and the other views are left as they
     * are.
     */
    private fun showNotResult(show: Boolean = true) {
        if (show) {
            binding.noResult.root.visibility = View.VISIBLE
            binding.tagReady.root.visibility = View.GONE
            binding.viewGroup.visibility = View.GONE
            binding.btnWrite.visibility = View.GONE
            binding.btnApprove.visibility = View.GONE
        } else {
            binding.noResult.root.visibility = View.GONE
        }
    }

    /**
     * Builds the card record from the loaded balance, replacing only the remaining amount.
     */
    private fun getUpdateCardContent(
        balanceInfo: LoanBalanceInfo,
        repayAmount: Double
    ): CardCreditBalance {
        Log.d(TAG, "getUpdateCardContent: ${balanceInfo}")
        val pay = repayAmount
        val paidStatus = balanceInfo.paidStatus
        // A paid status of 2 writes 0.0 whatever the amount. Otherwise the repayment is subtracted
        // from remainingAmount.
        val remainingBalance =
            if (paidStatus == 2.toShort()) 0.0 else balanceInfo.remainingAmount?.minus(pay)
        val remainingBalanceFormatted: Double =
            String.format(Locale.ROOT, "%.2f", remainingBalance).toDouble()
        return CardCreditBalance(
            remainingBalanceFormatted,
            balanceInfo.totalLoanAmount,
            balanceInfo.downPaymentAmount,
            balanceInfo.interestAmount,
            balanceInfo.cbeInterest,
            balanceInfo.interestType,
            balanceInfo.type,
            balanceInfo.interestPeriod,
            balanceInfo.includeDownPayment
        )
    }

    /**
     * Ends the screen when the card has no usable credit record or its principal is already zero.
     * Otherwise it returns without changes and the loanBalance observer fills in the screen.
     */
    private suspend fun creditFullPaid(cardCreditBalance: CardCreditBalance?) {

        val remainingPrincipalAmount = cardCreditBalance?.remainingPrincipalAmount

        // A missing record or a missing remaining principal are treated alike: the no-credit
        // message is shown and the screen is popped.
        if (cardCreditBalance == null || remainingPrincipalAmount == null){
            withContext(Dispatchers.Main) {
                val msg = getString(R.string.no_credit_info)
                showSuccess(msg)
                findNavController().popBackStack()
            }
        } else{
            // When the Remaining Principal Amount is 0 only inform the user.
            if (remainingPrincipalAmount == 0.0){
                withContext(Dispatchers.Main) {
                    val msg = getString(R.string.fully_repaid)
                    showSuccess(msg)
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun showNfcDialog() {
        // The one dialog instance is reused and shown only when it is not already added, so
        // repeated scans do not stack dialogs.
        if (!dialog.isAdded)
            // showNow commits synchronously, so isAdded is already true if this is called again
            // right away.
            dialog.showNow(childFragmentManager, "Customer Credit Dialog")
    }

}
