/*
 * Shows the commodity price list and moves prices between this device and an NFC price card. The
 * role stored in shared preferences picks the mode. A role containing ROLE_MFI makes the user an
 * agent, who writes the view model's share-price data to a card; other users read prices from a
 * card and pass them to the view model. The share button only opens the progress dialog, while the
 * card work happens in processNFC on an IO coroutine that reports each stage through
 * updateCardResult. Tapping a list row stores its commodity id in the view model and opens an edit
 * dialog.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.databinding.FragmentPriceSettingBinding
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.priceSetting.adapter.PriceSettingRecyclerViewAdapter
import com.brivofen.evoucher.change.view.fragment.priceSetting.dialog.CommodityPriceDialogFragment
import com.brivofen.evoucher.change.view.fragment.priceSetting.dialog.SharePriceTagProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PriceSettingFragment : BaseFragment() {
    private var _binding: FragmentPriceSettingBinding? = null
    private var isAgent = false
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel : PriceSettingViewModel by viewModels()
    /**
     * A single progress dialog is reused for every NFC exchange, and showNfcDialog guards against
     * adding it twice.
     */
    private var dialog : SharePriceTagProgressDialog =  SharePriceTagProgressDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPriceSettingBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerview
        val noResult = binding.noResult
        val btnShare = binding.btnShare

        val role = sharePref.getString("AUTH_ROLE_NAME", "")
        // The match ignores case, and a missing role leaves the user a non-agent, who gets the
        // receive label below.
        isAgent =  role?.contains("ROLE_MFI", true) ?: false

        val adapter = PriceSettingRecyclerViewAdapter(clickAction(), isAgent)


        if(!isAgent) {
            btnShare.text = getString(R.string.receive_price)
        }
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        btnShare.setOnClickListener {
            showNfcDialog()
        }

        viewModel.commodityList.observe(viewLifecycleOwner) { data ->
            data ?: return@observe

            // An empty list hides both the list and the share button, so the share button can't be
            // used until prices exist.
            if(data.isEmpty()) {
                noResult.root.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                btnShare.visibility = View.GONE
            } else {
                adapter.updateItems(data)
                for (item in data) {
                    if((item.unitPrice ?: continue) > 0.0) {
                        break
                    }
                }

                recyclerView.visibility = View.VISIBLE
                btnShare.visibility = View.VISIBLE
                noResult.root.visibility = View.GONE
            }
        }

        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            // Error and success are checked separately, so a result that carries both shows both
            // messages.
            result.error?.let { errorMessage ->
                showError(errorMessage)
            }

            result.success?.let { successMessage ->
                showSuccess(successMessage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun processNFC(readCardService: ReadCardService, writeCardService: WriteToCardService) {

        val sharePrice = viewModel.getSharePrice()

        Logger.e("PriceSetting", "Get Share Price : $sharePrice")
        val priceList = sharePrice.commodityPrice

        // Agents need at least one price to write. A receiving user may go on with an empty list,
        // since the prices come from the card.
        if(priceList.isNullOrEmpty() && isAgent) {
            val message = getString(R.string.no_set_price_error)
            showError(message)
            return
        }

        showNfcDialog()
        // Card reads and writes block, so they run on the IO dispatcher. Each stage is posted to
        // the view model as a CardResult: Read first, then Write, Done or Error.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateCardResult(CardResult.Read())
            val cardInfo = readCardService.readPriceBasicInfo()

            when (cardInfo.cardTagType) {
                // A customer card is rejected in both modes, and every other tag type goes on.
                CardTagType.CUSTOMER ->
                    viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_customer))
                else -> {
                    if (isAgent) {
                        // Write card to price card
                        viewModel.updateCardResult(CardResult.Write())
                        Logger.e("PriceSetting", "Share Price To Write : $sharePrice" )

                        val isWriteSuccess = writeCardService.writePriceShare(sharePrice)

                        Logger.e("PriceSetting", "writeToCard : $isWriteSuccess")

                        if(isWriteSuccess) {
                            viewModel.updateCardResult(CardResult.Done())
                        } else {
                            viewModel.updateCardResult(
                                CardResult.Error(message = R.string.tag_error_message)
                            )
                        }

                    } else {
                        // Receive from Agent

                        val sharePrice = readCardService.readPriceInfo(cardInfo.noPage ?: 0)
                        Logger.e("PriceSetting", "Share Price Read : $sharePrice")

                        // Done is posted before the read prices reach updatePrice; a missing page
                        // count in cardInfo falls back to 0 for the read.
                        viewModel.updateCardResult(CardResult.Done())
                        viewModel.updatePrice(sharePrice)
                    }
                }
            }
        }
    }

    private fun clickAction(): PriceSettingRecyclerViewAdapter.ClickAction {
        return object : PriceSettingRecyclerViewAdapter.ClickAction {
            override fun click(commodityId: Int) {
                // Stores the tapped id on the view model before the edit dialog opens.
                viewModel.commodityId = commodityId
                CommodityPriceDialogFragment().show(childFragmentManager, getString(R.string.edit_product_price))
            }
        }
    }

    private fun showNfcDialog() {
        // One dialog instance is reused. Showing it while it is already added would add the same
        // fragment twice.
        if(!dialog.isAdded) {
            // showNow commits at once, so isAdded is already true if this runs again right after.
            dialog.showNow(childFragmentManager, "Share price dialog")
        }
    }
}
