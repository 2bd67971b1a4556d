/*
 * Shows the voucher held on a customer's NFC card and lets staff void it. The host calls
 * processNFC with the card services for each tap. The first customer tap is read on an IO
 * coroutine and stored in VoidVoucherViewModel, whose cardInput LiveData drives the observer that
 * fills the voucher details and commodity list. The continue button first gets approval based on
 * the stored role, which sets isVoid. After that, another tap of the same customer card writes the
 * void status, marks the voucher as void and returns to the customer screen.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.databinding.FragmentVoidVoucherBinding
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toStringDate
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.cashierApproval.adapter.CommodityRecyclerViewAdapter
import com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog.VoidApprovalCashierLoginDialog
import com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog.VoidVoucherTagDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoidVoucherFragment : BaseFragment() {


    companion object {
        const val TAG = "VoidVoucherFragment"
    }

    private var _binding: FragmentVoidVoucherBinding? = null
    private val viewModel: VoidVoucherViewModel by viewModels()

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, so only
     * touch it while the view exists.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Switches the continue button and processNFC from the approval step to the write step; set by
     * a cashier role or by a successful login result.
     */
    private var isVoid = false

    /**
     * One dialog instance is reused across taps, so the isAdded check can stop it from being
     * shown twice.
     */
    private var dialog = VoidVoucherTagDialogFragment()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentVoidVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fullNameText = binding.fullNameText
        val voucherStatus = binding.voucherStatus
        val dateIssued = binding.dateIssued
        val expiredDate = binding.expiredDate
        val paymentMode = binding.paymentMode
        val recyclerview = binding.recyclerview
        val viewGroup = binding.viewGroup
        val btnContinue = binding.btnContinue
        val tagReady = binding.tagReady
        val noResult = binding.noResult

        // Details and the no-result panel stay hidden until the first card read reports through
        // cardInput.
        viewGroup.visibility = View.GONE
        noResult.root.visibility = View.GONE

        btnContinue.setOnClickListener {
            if (isVoid) {
                showNfcDialog()
            } else {
                showCashierApprovalDialog()
            }
        }

        val adapter = CommodityRecyclerViewAdapter()
        recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
        recyclerview.adapter = adapter

        // A null list is ignored, so the screen keeps its initial state until a card is read.
        viewModel.cardInput.observe(viewLifecycleOwner) { list ->
            if (list == null) {
                return@observe
            }

            // An empty list means the card held no commodities, so the approval state is reset and
            // the no-result panel replaces the tag prompt.
            if (list.isEmpty()) {
                isVoid = false
                tagReady.root.visibility = View.GONE
                noResult.root.visibility = View.VISIBLE
                return@observe
            }

            val customerCardContent = viewModel.getCustomerCardContent()
            val saleVoucher = customerCardContent?.saleVoucher
            fullNameText.text = getString(
                R.string.full_name, saleVoucher?.customerFullName
            )

            // Only a paymentOption of 2 shows credit; any other value, including a missing
            // voucher, shows cash.
            paymentMode.text = getString(
                if (saleVoucher?.paymentOption == 2.toShort()) R.string.credit
                else R.string.cash
            )

            dateIssued.text = saleVoucher?.generationDate?.toStringDate()
            expiredDate.text = saleVoucher?.expiryDate?.toStringDate()
            // Status 1, 3 and 2 map to none, partial and full redemption; any other value or a
            // missing voucher shows the fixed text.
            voucherStatus.text = when {
                saleVoucher?.status == 1.toShort() -> getString(R.string.no_redemption)
                saleVoucher?.status == 3.toShort() -> getString(R.string.partially_redemption)
                saleVoucher?.status == 2.toShort() -> getString(R.string.full_redemption)
                else -> "Unknown"
            }

            // Details are filled before the group is made visible, so the user never sees empty
            // fields.
            adapter.updateItems(list)

            viewGroup.visibility = View.VISIBLE
            tagReady.root.visibility = View.GONE
            noResult.root.visibility = View.GONE
        }

        // Mirrors the cashier branch of showCashierApprovalDialog: success turns on the write step
        // and relabels the button, and an error only reports it.
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            result.error?.let {
                showError(it)
            }

            result.success?.let {
                isVoid = true
                btnContinue.setText(R.string.write_to_nfc_tag)
                showSuccess(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views.
        _binding = null
    }

    /**
     * Called for every tag tap. The dialog shows the read, write, done or error state pushed
     * through updateCardResult.
     */
    fun processNFC(
        readCardService: ReadCardService,
        writeCardService: WriteToCardService,
    ) {
        showNfcDialog()
        // Card I/O blocks, so it runs on the IO dispatcher, and navigation switches back to Main
        // below.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateCardResult(CardResult.Read())
            val customerBasicInfo = readCardService.readCustomerBasicInfo()
            Logger.e(TAG, "Card Content : $customerBasicInfo")
            when (customerBasicInfo.cardTagType) {
                CardTagType.CUSTOMER -> {
                    // With nothing loaded yet, this tap is a read. The voucher is read only when
                    // the card gives a page for it, then the commodity list is requested to fill
                    // cardInput.
                    if (viewModel.cardInput.value.isNullOrEmpty()) {
                        customerBasicInfo.saleVoucher =
                            customerBasicInfo.noPageForVoucher?.let { readCardService.readVoucherSale(it) }
                        viewModel.updateCardResult(CardResult.Done())
                        viewModel.setCustomerCardContent(customerBasicInfo)
                        viewModel.getAllCardCommodityDetail()
                    } else {
                        // The write happens only when the tapped card has the same customerUuid as
                        // the loaded one and approval has been given. For example, tapping a
                        // different customer's card after approval falls to the error branch
                        // below.
                        if (viewModel.getCustomerCardContent()?.customerUuid == customerBasicInfo.customerUuid && isVoid) {
                            viewModel.updateCardResult(CardResult.Write())

                            val cardResult = viewModel.getCustomerCardContent()?.let {
                                writeCardService.writeVoidStatusOnly(
                                    it
                                )
                            }
                            // A null result (no stored content) or a false result counts as a
                            // failed write and shows the tag error.
                            if (cardResult == true) {
                                viewModel.updateSaleVoucherToVoid(customerBasicInfo.saleVoucherUuid ?: "")
                                viewModel.updateCardResult(CardResult.Done())
                                // Let the success state show before leaving the screen
                                Thread.sleep(2000)
                                // The navigation action goes from the void screen to the customer
                                // screen and must run on the main thread.
                                withContext(Dispatchers.Main) {
                                    findNavController().navigate(R.id.action_nav_voidVoucher_to_nav_customer)
                                }
                            } else {
                                viewModel.updateCardResult(CardResult.Error(message = R.string.tag_error_message))
                            }
                        } else {
                            // Same customer before approval just finishes the read without
                            // writing; a different customer is rejected.
                            if (viewModel.getCustomerCardContent()?.customerUuid == customerBasicInfo.customerUuid)
                                viewModel.updateCardResult(CardResult.Done())
                            else
                                viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_customer))
                        }
                    }
                }

                CardTagType.PRICE -> {
                    viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_price))
                }

                else -> {
                    viewModel.updateCardResult(CardResult.Error(message = R.string.invalid_tag_type))
                }
            }
        }
    }

    private fun showNfcDialog() {
        // showNow commits at once, so isAdded is already true if processNFC calls this again on
        // the next tap.
        if (!dialog.isAdded) dialog.showNow(childFragmentManager, "Customer Credit Dialog")
    }

    private fun showCashierApprovalDialog() {
        // Any other stored role, or none, matches no branch, so the button does nothing.
        when (sharePref.getString("AUTH_ROLE_NAME", "")) {
            "ROLE_MFI_AGENT" -> { // AGENT
                // Clears the last login result so the observer does not replay an old success or
                // error when the dialog opens again.
                viewModel.setLoginResult(null)
                VoidApprovalCashierLoginDialog().show(
                    childFragmentManager,
                    "Void Voucher Cashier Login"
                )
            }

            "ROLE_MFI_CASHIER" -> { // CASHIER
                isVoid = true
                binding.btnContinue.setText(R.string.write_to_nfc_tag)
            }


            "ROLE_MFI_AGENT_CASHER" -> { // AGENT - CASHIER
                isVoid = true
                binding.btnContinue.setText(R.string.write_to_nfc_tag)
                showSuccess(R.string.save_successful)
            }
        }
    }

}
