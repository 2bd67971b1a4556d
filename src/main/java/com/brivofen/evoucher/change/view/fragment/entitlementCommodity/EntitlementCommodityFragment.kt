/*
 * Shows one customer's voucher sale, offers either writing it to an NFC tag or paying with
 * Telebirr, and performs the tag write. LiveData observers in onViewCreated copy view-model values
 * into fields such as interestPercentage, downPaymentPercentage, loanBalanceInfo, voucherStatus
 * and voucherData. The voucher-sale observer then reads those fields to fill the amount views.
 * Transaction and payment-status observers decide whether the write button or the pay button is
 * shown. processNFC is called from outside with the card services, reads the tag on the IO
 * dispatcher, picks a status code, writes viewModel.cardContent and, only after a successful
 * write, records the status.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.LoanBalanceEntity
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.databinding.FragmentEntitlementCommodityBinding
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.enums.TransactionStatus
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.cashierApproval.adapter.CommodityRecyclerViewAdapter
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.dialog.VoucherTagProgressDialog
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class EntitlementCommodityFragment : BaseFragment() {

    private var _binding: FragmentEntitlementCommodityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: EntitlementCommodityViewModel by viewModels()
    /**
     * Scoped to this fragment by viewModels(), so it is separate from any instance on the Telebirr
     * screen; here it only asks for payment status.
     */
    private val payWithTelebirrViewModel: PayWithTelebirrViewModel by viewModels()
    /**
     * A single dialog instance is reused by the write button and by processNFC, which checks
     * isAdded before showing it.
     */
    private var dialog: VoucherTagProgressDialog = VoucherTagProgressDialog()
    private var voucherSaleUuid = ""
    /**
     * Copied from the last voucher sale; processNFC reads it only for tags that are neither
     * customer nor price tags (1 writes 3, anything else writes 1).
     */
    private var voucherStatus: Short = 0
    private var interestPercentage = 0.0
    private var downPaymentPercentage = 0.0
    private var principalAmount = 0.0
    /**
     * Gson JSON of the latest voucher sale, handed to the Telebirr screen as a navigation
     * argument; it stays empty until the sale arrives.
     */
    private var voucherData = ""
    private var loanBalanceData: LoanBalanceEntity? = null
    private var loanBalanceInfo: LoanBalanceInfo? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEntitlementCommodityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerview
        val adapter = CommodityRecyclerViewAdapter()
        // Both buttons start in a neutral state; the transactionInfo and paymentResponse observers
        // decide which one appears.
        binding.btnWrite.isEnabled = false
        binding.btnWrite.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        binding.btnWrite.setOnClickListener {
            // The string resource doubles as the fragment tag; the Ready result is set right after
            // the dialog is requested.
            dialog.show(childFragmentManager, getString(R.string.hold_nfc_tag))
            viewModel.updateCardResult(CardResult.Ready())
        }
        binding.btnPayWithTelebirr.setOnClickListener {
            // A null customer UUID is passed on as an empty string, so navigation still happens.
            val action =
                EntitlementCommodityFragmentDirections.actionEntitlementCommodityFragmentToPayWithTelebirr2(
                    viewModel.customerUUID ?: "",
                    voucherData
                )
            findNavController().navigate(action)
        }
        // Only the first rate in the list is used, and only for the percentage shown in the
        // interest title; an empty list shows an error and resets it to 0.
        viewModel.loanInterestRate.observe(viewLifecycleOwner) { interestRateList ->
            interestRateList ?: return@observe

            if (interestRateList.isEmpty()) {
                showError(getString(R.string.error_no_interest_rate))
                interestPercentage = 0.0
                Logger.e(

                    TAG,
                    "No interest rate data received"
                )
            } else {
                // The values are read when the voucher-sale observer runs, so a rate arriving
                // after the sale leaves an already drawn title unchanged.
                val interestRate = interestRateList.first()
                interestPercentage = interestRate.amount ?: 0.0
                Logger.e(TAG, "Interest Rate Type: ${interestRate.type}")
                Logger.e(TAG, "Interest Rate Percentage: ${interestRate.amount}")
            }
        }
        viewModel.loanBalancesData.observe(viewLifecycleOwner) { loanBalance ->
            loanBalance ?: return@observe
            // Used only in the down-payment title text; a missing value shows as 0.0%.
            downPaymentPercentage = loanBalance.downPaymentPercentage ?: 0.0
        }
        viewModel.loanBalance.observe(viewLifecycleOwner) { loanBalance ->
            loanBalance ?: return@observe
            // The voucher-sale observer reads this field; if the sale is emitted first, the
            // no-loan layout is drawn and stays until the sale is emitted again.
            loanBalanceInfo = loanBalance
        }
        viewModel.voucherSale.observe(viewLifecycleOwner) { voucherSale ->
            val voucherSaleJson = Gson().toJson(voucherSale)
            voucherData = voucherSaleJson
            voucherSaleUuid = voucherSale.uuid
            // The non-null assertion throws if the sale has no status.
            voucherStatus = voucherSale.status!!
            Logger.e(TAG, "Voucher status: $voucherStatus")
            Logger.e(TAG, "Voucher Uuid: $voucherSaleUuid")
            // Each sale emission starts a transaction lookup, whose answer arrives through the
            // transactionInfo observer below.
            viewModel.getVoucherTransactionIfExists()
            if (loanBalanceInfo != null) {
                Logger.e(TAG, "Interest Amount : ${loanBalanceInfo?.interestAmount}")
                binding.entitlementInitialAmount.text =
                    String.format(Locale.US, "%.2f", loanBalanceInfo?.totalLoanAmount)

                // A positive interest amount selects the loan layout; a null or zero amount falls
                // back to the plain payment layout.
                if (loanBalanceInfo?.interestAmount != null && loanBalanceInfo?.interestAmount!! > 0.0) {
                    // switch texts
                    binding.remainingPaymentAmountTitle.text = getString(R.string.hint_loan_amount)
                    val totalAmount = checkNotNull(loanBalanceInfo?.totalLoanAmount)
                    val interestAmount = loanBalanceInfo?.interestAmount!!
                    // Principal is the loan total minus the down payment, for example 1000.0 -
                    // 200.0 = 800.0.
                    principalAmount = totalAmount - voucherSale.totalDownPayment
                    binding.entitlementInterestRateTitle.text =
                        getString(R.string.interest_amount) + " (${interestPercentage}%)"
                    binding.entitlementInterestRateText.text =
                        String.format(Locale.US, "%.2f", interestAmount)
                    binding.entitlementPrincipalAmount.text =
                        String.format(Locale.US, "%.2f", principalAmount)
                    binding.entitlementDownPaymentTitle.text =
                        getString(R.string.down_payment) + " (${downPaymentPercentage}%)"
                    binding.downPaymentAmount.text =
                        String.format(Locale.US, "%.2f", voucherSale.totalDownPayment)
                    // Total and remaining amounts come from the sale's own helpers, given the
                    // interest amount, not from principalAmount.
                    binding.totalAmount.text =
                        String.format(
                            Locale.US,
                            "%.2f",
                            voucherSale.totalInterestPayment(interestAmount)
                        )
                    binding.remainingPaymentAmount.text =
                        String.format(
                            Locale.US,
                            "%.2f",
                            voucherSale.totalInterestRemainPayment(interestAmount)
                        )
                    binding.entitlementInterestRateText.visibility = View.VISIBLE
                    binding.entitlementInterestRateTitle.visibility = View.VISIBLE
                    binding.entitlementPrincipalAmount.visibility = View.VISIBLE
                    binding.entitlementPrincipalAmountTitle.visibility = View.VISIBLE
                } else {
                    binding.remainingPaymentAmountTitle.text =
                        getString(R.string.hint_payment_amount)
                    binding.entitlementDownPaymentTitle.text = getString(R.string.down_payment)
                    binding.downPaymentAmount.text =
                        String.format(Locale.US, "%.2f", voucherSale.totalDownPayment)
                    binding.totalAmount.text =
                        String.format(Locale.US, "%.2f", voucherSale.getTotalPayment())
                    binding.remainingPaymentAmount.text =
                        String.format(Locale.US, "%.2f", voucherSale.getTotalRemainPayment())

                    binding.entitlementInterestRateText.visibility = View.GONE
                    binding.entitlementInterestRateTitle.visibility = View.GONE
                    binding.entitlementPrincipalAmount.visibility = View.GONE
                    binding.entitlementPrincipalAmountTitle.visibility = View.GONE
                }
            } else {
                // With no loan info, the initial amount and the total both show getTotalPayment(),
                // and the interest and principal rows are hidden.
                binding.remainingPaymentAmountTitle.text = getString(R.string.hint_payment_amount)
                binding.entitlementInitialAmount.text =
                    String.format(Locale.US, "%.2f", voucherSale.getTotalPayment())
                binding.entitlementDownPaymentTitle.text = getString(R.string.down_payment)
                binding.downPaymentAmount.text =
                    String.format(Locale.US, "%.2f", voucherSale.totalDownPayment)
                binding.totalAmount.text =
                    String.format(Locale.US, "%.2f", voucherSale.getTotalPayment())
                binding.remainingPaymentAmount.text =
                    String.format(Locale.US, "%.2f", voucherSale.getTotalRemainPayment())

                binding.entitlementInterestRateText.visibility = View.GONE
                binding.entitlementInterestRateTitle.visibility = View.GONE
                binding.entitlementPrincipalAmount.visibility = View.GONE
                binding.entitlementPrincipalAmountTitle.visibility = View.GONE
            }
            // A null commodity list leaves the adapter's previous items in place.
            voucherSale.inputCommodities?.let { adapter.updateItems(it) }
        }
        viewModel.customer.observe(viewLifecycleOwner) { customer ->
            binding.fullNameText.text =
                getString(R.string.full_name, customer?.fullName)
        }
        viewModel.transactionInfo.observe(viewLifecycleOwner) { transactionInfo ->

            transactionInfo?.let {
                Logger.e(TAG, "Transaction Uuid: ${it.uuid}")
                Logger.e(TAG, "Transaction Status: ${it.transactionStatus}")
                // SUCCESSFUL allows writing, REJECTED allows paying again, PENDING and TIMEOUT
                // start a status query, and any other status leaves the buttons as they are.
                when (it.transactionStatus) {
                    TransactionStatus.SUCCESSFUL -> {
                        binding.btnWrite.isEnabled = true
                        binding.btnWrite.visibility = View.VISIBLE
                        binding.btnPayWithTelebirr.visibility = View.GONE
                    }

                    TransactionStatus.REJECTED -> {
                        binding.btnPayWithTelebirr.isEnabled = true
                        binding.btnPayWithTelebirr.visibility = View.VISIBLE
                        binding.btnWrite.visibility = View.GONE
                    }

                    TransactionStatus.PENDING, TransactionStatus.TIMEOUT -> {
                        // Ask for the payment status while the transaction is not settled
                        payWithTelebirrViewModel.getPaymentStatus(it.uuid)
                    }

                    else -> { /* No action needed */
                    }
                }
            } ?: run {
                // No transaction found
                binding.btnWrite.isEnabled = true
                binding.btnWrite.visibility = View.VISIBLE
            }

        }
        payWithTelebirrViewModel.paymentStatusResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            // Only errors are handled here; the outcome of the status query is acted on by the
            // paymentResponse observer.
            result.error?.let { showError(it) }
        }
        payWithTelebirrViewModel.paymentResponse.observe(viewLifecycleOwner) { paymentResponse ->
            Logger.e("EntitlementCommodityFragment", "paymentResponse: $paymentResponse")
            // The comparisons ignore case; a response matching none of the three words changes no
            // button.
            when {
                paymentResponse.equals("Pending", ignoreCase = true) -> {
                    // While payment is pending, the write button is shown but disabled so that the
                    // tag cannot be written yet.
                    binding.btnWrite.isEnabled = false
                    binding.btnPayWithTelebirr.visibility = View.GONE
                    binding.btnWrite.visibility = View.VISIBLE
                }

                paymentResponse.equals("Paid", ignoreCase = true) -> {
                    binding.btnWrite.isEnabled = true
                    binding.btnPayWithTelebirr.visibility = View.GONE
                    binding.btnWrite.visibility = View.VISIBLE
                }

                paymentResponse.equals("Rejected", ignoreCase = true) -> {
                    binding.btnPayWithTelebirr.isEnabled = true
                    binding.btnPayWithTelebirr.visibility = View.VISIBLE
                    binding.btnWrite.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Entry point for a detected tag; cardId is stored as the tag UID whenever the chosen branch
     * passes it to writeToTag.
     */
    fun processNFC(
        readCardService: ReadCardService,
        writeCardService: WriteToCardService,
        cardId: String
    ) {
        // showNow commits at once, so the isAdded check stops the same dialog from being added
        // twice.
        if (!dialog.isAdded)
            dialog.showNow(childFragmentManager, getString(R.string.hold_nfc_tag))
        // The blocking card read and write run off the main thread, and CardResult updates are
        // issued from this IO coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateCardResult(CardResult.Read())
            val tagContent = readCardService.readCustomerBasicInfo()
            Log.d("ENTITLEMENT", "processNFC: $tagContent")

            // A customer tag that matches the loaded customer is written. A customer tag for
            // another customer and a price tag give errors. Any other tag type is decided by the
            // current sale's status.
            when (tagContent.cardTagType) {
                CardTagType.CUSTOMER -> {
                    // If no customer is loaded, the right side is null, so only a tag whose
                    // customer UUID is also null would match.
                    if (tagContent.customerUuid == viewModel.customer.value?.uuid) {
                        if (tagContent.saleVoucherUuid == null) {
                            writeToTag(writeCardService, 1, cardId)
                        } else {
                            val voucherSale =
                                tagContent.noPageForVoucher?.let { readCardService.readVoucherSale(it) }
                            val status = voucherSale?.status
                            // Existing status 1 writes 3 without a UID, 3 is refused, 2 writes 1
                            // with the card id, and any other value writes 3 without a UID.
                            if (status == 1.toShort()) {
                                writeToTag(writeCardService, 3, null)
                            } else if (status == 3.toShort()) {
                                viewModel.updateCardResult(CardResult.Error(message = R.string.voucher_error_message))
                            } else if (status == 2.toShort()) {
                                writeToTag(writeCardService, 1, cardId)
                            } else {
                                writeToTag(writeCardService, 3, null)
                            }
                        }
                    } else {
                        viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_customer))
                    }
                }

                CardTagType.PRICE -> {
                    viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_price))
                }

                else -> {
                    // Sale status 1 writes 3 and every other value writes 1, both with the card
                    // id.
                    if (voucherStatus == 1.toShort()) {
                        writeToTag(writeCardService, 3, cardId)
                    } else {
                        writeToTag(writeCardService, 1, cardId)
                    }
                }
            }
        }
    }

    /**
     * The same viewModel.cardContent is written whatever status is passed; status and tagUID only
     * change what is recorded afterwards.
     */
    private fun writeToTag(
        writeService: WriteToCardService,
        status: Short,
        tagUID: String?
    ) {
        viewModel.updateCardResult(CardResult.Write())
        Logger.e(TAG, "Tag Content : ${viewModel.cardContent}")
        Logger.e(TAG, "Voucher Status : $status")
        val result = writeService.writeCustomTag(viewModel.cardContent)
        // The voucher status is updated only after the tag write succeeds, so a failed write
        // leaves it unchanged and shows the tag error instead.
        if (result) {
            viewModel.updateVoucherStatus(status, tagUID)
            viewModel.updateCardResult(CardResult.Done())
        } else {
            viewModel.updateCardResult(CardResult.Error(message = R.string.tag_error_message))
        }
    }

    companion object {
        /**
         * Log tag for the Logger calls; the paymentResponse observer passes the same text as a
         * literal.
         */
        const val TAG = "EntitlementCommodityFragment"
    }
}
