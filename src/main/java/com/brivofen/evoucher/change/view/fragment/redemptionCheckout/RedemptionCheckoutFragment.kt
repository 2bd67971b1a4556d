/*
 * Shows the commodities chosen for redemption from a customer card and their summed price, then on
 * an NFC tap reads the card and writes the remaining entitlements back to it. An observer on the
 * view model's commodity list fills the adapter and the total. The write button and processNFC
 * both open the shared dialog. processNFC then runs on the IO dispatcher and reports each stage
 * through viewModel.updateCardResult (Read, Write, then Done or Error). updateCardContent changes
 * the view model's card content in place before the write. If the write reports failure,
 * verifyRedemptionWasWritten rereads the card to decide whether the redemption is saved anyway.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.model.CardCommodityEntitlement
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.databinding.FragmentRedemptionCheckoutBinding
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.adapter.RedemptionRecyclerViewAdapter
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.dialog.RedemptionWriteTagDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedemptionCheckoutFragment : BaseFragment() {

    private var _binding: FragmentRedemptionCheckoutBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val viewModel: RedemptionCheckoutViewModel by viewModels()
    private lateinit var commodityAdapter: RedemptionRecyclerViewAdapter
    /**
     * A single dialog instance lives as long as the fragment, and showNfcDialog depends on its
     * added and visible state.
     */
    private val dialog = RedemptionWriteTagDialogFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRedemptionCheckoutBinding.inflate(inflater, container, false)

        // The adapter is lateinit and is first assigned here, so checkIsSelect and processNFC fail
        // if they are called before the view is created.
        commodityAdapter = RedemptionRecyclerViewAdapter(viewModel.getCurrentServer())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val recyclerview = this.recyclerview
            val btnWrite = this.btnWrite
            val totalAmount = this.totalAmount
            // The button only checks the selection and opens the dialog; the card is read and
            // written only when processNFC is called with the card services.
            btnWrite.setOnClickListener {
                if (!checkIsSelect()) {
                    showError(getString(R.string.not_select_error))
                } else {
                    showNfcDialog()
                }
            }

            val layoutManager = LinearLayoutManager(recyclerview.context)
            recyclerview.layoutManager = layoutManager
            recyclerview.adapter = commodityAdapter

            viewModel.redemptionCommodity.observe(viewLifecycleOwner) { list ->
                if (list != null) {
                    Logger.e("RedemCheckout", "Redemption : $list")
                    commodityAdapter.updateItems(list)
                    // A null totalPrice counts as zero, so items priced 2.5 and null give a total
                    // of 2.5.
                    val amount = list.sumOf { it.totalPrice ?: 0.0 }
                    totalAmount.text = getString(R.string.total_sale_amount,amount)
                }
            }

            // The callback is tied to viewLifecycleOwner, so it is removed with the view; back
            // navigates to nav_redeemed_commodity instead of popping the stack.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigate(R.id.nav_redeemed_commodity)
                    }
                })

            (requireActivity() as? AppCompatActivity)?.supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
            }

            // Without this, onOptionsItemSelected would not receive the home item, and the up
            // arrow would not reach the back callback.
            setHasOptionsMenu(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * True when at least one item is marked isAdd; an empty list gives false.
     */
    private fun checkIsSelect() = commodityAdapter.items.any { it.isAdd }

    fun processNFC(
        readCardService: ReadCardService,
        writeCardService: WriteToCardService
    ) {
        if (!checkIsSelect()) {
            showError(getString(R.string.not_select_error))
            return
        }
        showNfcDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateCardResult(CardResult.Read())
            val content = readCardService.readCustomerBasicInfo()
            when (content.cardTagType) {
                CardTagType.CUSTOMER -> {
                    // The tapped card must carry the same customer and sale voucher UUIDs as the
                    // content held in the view model; otherwise the nfc_contains_customer error is
                    // reported.
                    if (content.customerUuid
                        == viewModel.customerCardContent?.customerUuid
                        && content.saleVoucherUuid
                        == viewModel.customerCardContent?.saleVoucherUuid
                    ) {
                        viewModel.updateCardResult(CardResult.Write())
                        // This changes the sale voucher inside viewModel.customerCardContent
                        // itself, so the new entitlements stay there even if the write later
                        // fails.
                        val updatedCardContent: CustomerCardContent? = updateCardContent()
                        // Page count for the write comes from the card as it was read
                        val writeSuccess = updatedCardContent?.let { cardContent ->
                            writeCardService.writeRedemption(
                                cardContent, content.noPageForCredit ?: 0
                            )
                        } ?: false
                        // The card is reread only after a reported failure with non-null content;
                        // "== true" turns a null result into false.
                        val recoveredFromWriteFailure = !writeSuccess && updatedCardContent?.let { cardContent ->
                            verifyRedemptionWasWritten(readCardService, cardContent)
                        } == true
                        if (writeSuccess || recoveredFromWriteFailure) {
                            val redemptionInputs = commodityAdapter.items.filter { it.isAdd }
                            Logger.e("RedemptionCheckout", "redemptionInputs : $redemptionInputs")
                            val status = updatedCardContent?.saleVoucher?.status
                            Logger.e("RedemptionCheckout", "status : $status")
                            // Only the selected items are saved, and Done is reported through the
                            // callback once saving finishes.
                            viewModel.saveRedemption(
                                redemptionInputs,
                                4,
                                action = {
                                    viewModel.updateCardResult(CardResult.Done())
                                }
                            )
                        } else {
                            viewModel.updateCardResult(
                                CardResult.Error(
                                    message =
                                        R.string.tag_error_message
                                )
                            )
                        }
                    } else {
                        viewModel.updateCardResult(
                            CardResult.Error(
                                message =
                                    R.string.nfc_contains_customer
                            )
                        )
                    }
                }

                CardTagType.PRICE -> {
                    viewModel.updateCardResult(
                        CardResult.Error(
                            message =
                                R.string.nfc_contains_price
                        )
                    )
                }

                else -> {
                    viewModel.updateCardResult(
                        CardResult.Error(
                            message =
                                R.string.invalid_tag_type
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns true only when the reread card is a CUSTOMER tag with the expected sale voucher UUID
     * and a positive voucher page. That voucher must also be readable, and its status and
     * entitlement UUID set must match the expected content. Any exception gives false.
     */
    private fun verifyRedemptionWasWritten(
        readCardService: ReadCardService,
        expectedCardContent: CustomerCardContent
    ): Boolean {
        return try {
            val contentAfterWrite = readCardService.readCustomerBasicInfo()
            if (contentAfterWrite.cardTagType != CardTagType.CUSTOMER) {
                false
            } else if (contentAfterWrite.saleVoucherUuid != expectedCardContent.saleVoucherUuid) {
                false
            } else {
                val voucherNo = contentAfterWrite.noPageForVoucher ?: return false
                if (voucherNo <= 0) return false
                val voucherAfterWrite = readCardService.readVoucherSale(voucherNo) ?: return false
                val expectedVoucher = expectedCardContent.saleVoucher ?: return false

                // These are compared as sets with null UUIDs dropped, so [a, b] and [b, a, null]
                // count as equal.
                val actualIds = voucherAfterWrite.commodityEntitlement.orEmpty().mapNotNull { it.commodityEntitlementUuid }.toSet()
                val expectedIds = expectedVoucher.commodityEntitlement.orEmpty().mapNotNull { it.commodityEntitlementUuid }.toSet()

                val statusMatches = voucherAfterWrite.status?.toInt() == expectedVoucher.status?.toInt()
                val entitlementsMatch = actualIds == expectedIds
                (statusMatches && entitlementsMatch).also { verified ->
                    if (verified) {
                        Logger.w("RedemptionCheckout", "Recovered from NFC write failure: card state verified as updated.")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("RedemptionCheckout", "Verification after write failure failed: ${e.message}")
            false
        }
    }

    /**
     * Each unselected item becomes an entitlement that stays on the card, with unit price
     * totalPrice / quantity. For example, a total of 10.0 with quantity 4 gives 2.5. The voucher
     * is changed in place, and the same object is returned, or null when the view model holds
     * none.
     */
    private fun updateCardContent(): CustomerCardContent? {
        val customerCardContent = viewModel.customerCardContent
        val entitlements = commodityAdapter.items
            .filter { !it.isAdd }
            .map { commodity ->
                CardCommodityEntitlement(commodity.commodityEntitlementUuid,
                    commodity.commodityId,
                    commodity.quantity,
                    commodity.totalPrice?.div(commodity.quantity)
                )
            }
        val saleVoucher = customerCardContent?.saleVoucher

        // Status 2 with no entitlements if every item was selected; otherwise status 3 with the
        // remaining ones.
        if (entitlements.isEmpty()){
            saleVoucher?.commodityEntitlement = null
            saleVoucher?.status = 2
        }else{
            saleVoucher?.commodityEntitlement = entitlements
            saleVoucher?.status = 3
        }
        return customerCardContent
    }

    private fun showNfcDialog() {
        // The fragment keeps one dialog instance, so it is not shown again while it is already
        // added or visible.
        if (!dialog.isAdded && !dialog.isVisible) {
            // showNow commits at once, so isAdded is already true when the next call checks it.
            dialog.showNow(childFragmentManager, "Customer Credit Dialog")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through the dispatcher, so it runs the same back callback
            // registered in onViewCreated.
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
