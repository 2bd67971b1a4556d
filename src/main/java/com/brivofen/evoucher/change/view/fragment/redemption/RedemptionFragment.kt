/*
 * Reads a customer's NFC card, shows the voucher details, and moves the user on to redemption
 * checkout, gated by the agent's role. processNFC reads the card on the IO dispatcher and rejects
 * wrong tag types, voided sales and fully redeemed vouchers. It passes only the unredeemed
 * entitlements to viewModel.getCardDetail, and the cardDetails observer renders whatever that
 * LiveData emits. Checkout is reached in one of two ways: directly for some roles, or through the
 * approval dialog's loginResult. On start, when online, it also uploads device identifiers, asking
 * for the phone-state permission on older Android versions. The activity's floating button is
 * borrowed as a reload control from onResume until onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.redemption

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.databinding.FragmentRedemptionBinding
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.DeviceInfoUtils
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.convertMillisToEthiopian
import com.brivofen.evoucher.change.view.activity.home.HomeActivityViewModel
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.cashierApproval.adapter.CommodityRecyclerViewAdapter
import com.brivofen.evoucher.change.view.fragment.redemption.dialog.RedemptionTagDialogFragment
import com.brivofen.evoucher.change.view.fragment.redemption.dialog.StoreApprovalDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedemptionFragment : BaseFragment() {

    private val viewModel: RedemptionViewModel by viewModels()
    /**
     * Because it uses viewModels() rather than activityViewModels(), this HomeActivityViewModel
     * instance is scoped to this fragment, not shared with the activity.
     */
    private val homeModel : HomeActivityViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * One dialog instance is kept for the fragment's life, so every show call first checks isAdded
     * to avoid adding it twice.
     */
    private val approvalDialog = StoreApprovalDialogFragment()
    private var _binding: FragmentRedemptionBinding? = null

    /**
     * Reused the same way as approvalDialog; showNfcDialog checks isAdded before showing it.
     */
    private var dialog = RedemptionTagDialogFragment()
    private lateinit var reloadBtn: FloatingActionButton
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The callback builds identifiers with or without phone-state
     * access, depending on whether the user granted it.
     */
    private val phoneStatePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handleDeviceIdentifiers(
            "2.4.3",
            DeviceInfoUtils.buildIdentifiers(requireContext(), isGranted)
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRedemptionBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fullName = binding.fullNameText
        val voucherStatus = binding.voucherStatus
        val dateIssued = binding.dateIssued
        val expiredDate = binding.expiredDate
        val paymentMode = binding.paymentMode
        val recyclerview = binding.recyclerview
        val group = binding.viewGroup
        val noTagBtn = binding.btnContinue
        val noTagId = binding.tagReady
        val noResultTextView = binding.noResult

        // The details group and the no-result view stay hidden until cardDetails emits.
        group.visibility = View.GONE
        noResultTextView.root.visibility = View.GONE

        // Device status is uploaded only when a connection is available; with no connection,
        // nothing is sent for this view.
        if (NetworkUtils.isInternetAvailable(requireContext())) {
            resolveDeviceIdentifiers("2.4.3")
        }

        noTagBtn.setOnClickListener {
            onContinueRedemption()
        }


        val adapter = CommodityRecyclerViewAdapter()
        recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
        recyclerview.adapter = adapter

        // When the approval login succeeds, this navigates to checkout with the loaded card, then
        // clears the result to null. Clearing it stops a re-observed success, for example after
        // returning to this view, from navigating again. Errors are shown but not cleared.
        viewModel.loginResult.observe(viewLifecycleOwner){
            if (it == null) return@observe

            if (it.error != null){
                showError(it.error)
            }
            if (it.success != null){
                showSuccess(it.success)

                viewModel.cardDetails.value?.let { cardDetails ->
                    findNavController().navigate(RedemptionFragmentDirections.actionNavRedeemedCommodityToRedeemedCheckoutFragment(
                        cardDetails
                    ))
                }
                viewModel.setLoginResult(null)
            }
        }

        // Three states are handled. Null means no card has been read yet, so the tag prompt is
        // shown. No entitlements together with no customer name means nothing was found, so the
        // no-result view and reload are shown. Anything else shows the full details.
        viewModel.cardDetails.observe(viewLifecycleOwner) { cardDetails ->

            if (cardDetails == null){
                noTagId.root.visibility = View.VISIBLE
                noResultTextView.root.visibility = View.GONE
                group.visibility = View.GONE
                reloadBtn.visibility = View.GONE
                return@observe
            }

            if (cardDetails.redemptionInput.isEmpty() && cardDetails.customerFullName == null){
                noTagId.root.visibility = View.GONE
                noResultTextView.root.visibility = View.VISIBLE
                reloadBtn.visibility = View.VISIBLE
                return@observe
            }

            fullName.setText(getString(R.string.full_name, cardDetails.customerFullName))

            // A paymentOption of 2 shows credit; any other value, including null, shows cash.
            paymentMode.setText(
                if (cardDetails.paymentOption?.toInt() == 2) getString(R.string.credit) else {
                    getString(R.string.cash)
                }
            )

            // Both dates must be non-null once a customer name or entitlements exist, or the !!
            // throws here.
            dateIssued.text = (cardDetails.generationDate!!.convertMillisToEthiopian()).formatWithMonthName()
            expiredDate.text = (cardDetails.expiryDate!!.convertMillisToEthiopian()).formatWithMonthName()

            // Status 1 means no redemption, 3 means partial, and 2 means full; null or any other
            // value falls through to the literal text.
            voucherStatus.text = when {
                cardDetails.status?.toInt() == 1 -> getString(R.string.no_redemption)
                cardDetails.status?.toInt() == 3 -> getString(R.string.partially_redemption)
                cardDetails.status?.toInt() == 2 -> getString(R.string.full_redemption)
                else -> "Unknown"
            }

            group.visibility = View.VISIBLE
            noTagId.root.visibility = View.GONE
            noResultTextView.root.visibility = View.GONE

            // A customer with no entitlements still sees the details, but the continue button and
            // its label are hidden, and the list is not updated.
            when {
                cardDetails.redemptionInput.isEmpty() -> {
                    noTagBtn.visibility = View.GONE
                    binding.textView6.visibility = View.GONE
                }
                else -> {
                    noTagBtn.visibility = View.VISIBLE
                    binding.textView6.visibility = View.VISIBLE
                    adapter.updateItems(cardDetails.redemptionInput)
                }
            }


        }


    }

    /**
     * Returns true only when both resource names are present. Null or empty input gives false, and
     * ["MPC Officer Resource"] alone also gives false.
     */
    private fun hasRequiredResources(resourceList: List<String>?): Boolean {
        if (resourceList.isNullOrEmpty()) return false
        val requiredResources = listOf("MPC Officer Resource", "MPC Store Resource")
        return resourceList.containsAll(requiredResources)
    }

    /**
     * Observes agentInfo and removes every observer this view owner has on it inside the first
     * callback, so each click acts once on the current value. Officer, cashier and store roles go
     * straight to checkout. MPC agents, and any other or null role, get the approval dialog, whose
     * login result drives navigation through the loginResult observer.
     */
    private fun onContinueRedemption() {

        homeModel.agentInfo.observe(viewLifecycleOwner) { agentInfo ->
            homeModel.agentInfo.removeObservers(viewLifecycleOwner)
            Logger.e("RedemptionFragment", "Role Name : ${agentInfo?.roleName}")
            when (agentInfo?.roleName) {
                "ROLE_MPC_OFFICER",
                "ROLE_MFI_AGENT_CASHER",
                "ROLE_MPC_STORE" -> {
                    val cardDetails = viewModel.cardDetails.value
                    cardDetails?.let {
                        findNavController().navigate(RedemptionFragmentDirections.actionNavRedeemedCommodityToRedeemedCheckoutFragment(it))
                    }
                    // Returning skips the fallback dialog below.
                    return@observe
                }

                "ROLE_MPC_AGENT" -> {
                    // The same dialog instance is reused, so it is shown only when it is not
                    // already added.
                    if (!approvalDialog.isAdded){
                        Logger.e("RedemptionFragment", "Dialog Visibility : ${approvalDialog.isVisible}")

                        // Clears any earlier result first, so a stale success cannot trigger
                        // navigation as soon as the dialog opens.
                        viewModel.setLoginResult(null)

                        approvalDialog.showNow(childFragmentManager, getString(R.string.officer_login_intro))
                    }
                    return@observe
                }
            }

            // Reached for roles not listed above, and when agentInfo or roleName is null.
            if (!approvalDialog.isAdded){
                viewModel.setLoginResult(null)

                approvalDialog.showNow(childFragmentManager, getString(R.string.officer_login_intro))
            }

        }
    }

    /**
     * On Android 10 (Q) and later, identifiers are built without requesting READ_PHONE_STATE.
     * Below Q, they are built straight away if the permission is already held; otherwise the
     * permission is requested and the launcher callback finishes the job.
     */
    @SuppressLint("HardwareIds")
    private fun resolveDeviceIdentifiers(appVersion: String) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            handleDeviceIdentifiers(
                appVersion,
                DeviceInfoUtils.buildIdentifiers(requireContext(), hasPhoneStatePermission = false)
            )
            return
        }

        val granted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

        if (granted) {
            handleDeviceIdentifiers(
                appVersion,
                DeviceInfoUtils.buildIdentifiers(requireContext(), hasPhoneStatePermission = true)
            )
        } else {
            phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    private fun handleDeviceIdentifiers(
        appVersion: String,
        ids: DeviceInfoUtils.DeviceIdentifiers,
    ) {

        // A null IMEI or serial falls back to androidId; androidId itself is not sent except as
        // that fallback.
        val imei = ids.imei ?: ids.androidId
        val serial = ids.serial ?: ids.androidId
        val androidId = ids.androidId

        Logger.e(
            "DeviceIds",
            "imei=$imei, serial=$serial, androidId=$androidId"
        )

        viewModel.uploadDeviceStatus(
            appVersion = appVersion,
            serialNumber = serial,
            imei = imei,
        )

    }

    override fun onResume() {
        super.onResume()

        // The button belongs to the activity, so it is looked up again on each resume and its icon
        // and click handler are repointed to reset this view model.
        reloadBtn = requireActivity().findViewById(R.id.btn_enrollment)
        reloadBtn.setImageResource(R.drawable.ic_baseline_refresh_24)
        reloadBtn.setOnClickListener {
            viewModel.reset()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The activity's button outlives this view, so it is hidden here or it would stay on
        // screen after leaving.
        reloadBtn.visibility = View.GONE
        _binding = null
    }

    /**
     * Shows the progress dialog, then does every card read off the main thread and reports
     * progress through updateCardResult. Each rejection path ends the coroutine after setting a
     * Done or Error result.
     */
    fun processNFC(readCardService: ReadCardService) {
        showNfcDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateCardResult(CardResult.Read())

            val customerCardContent = readCardService.readCustomerBasicInfo()

            // Only customer tags continue; price tags and every other type end with a specific
            // error.
            when (customerCardContent.cardTagType) {
                CardTagType.CUSTOMER -> {}

                CardTagType.PRICE -> {
                    viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_price))
                    return@launch
                }

                else -> {
                    viewModel.updateCardResult(CardResult.Error(message = R.string.invalid_tag_type))
                    return@launch
                }
            }
            Logger.e("RedemptionFragment", "Card Content : $customerCardContent")

            val cardSale = customerCardContent.apply {
                Logger.e("RedemptionFragment", "Voucher Sale Uuid : ${this.saleVoucherUuid}")
                Logger.e("RedemptionFragment", "Voucher Sale Status : ${this.saleVoucher?.status}")
            }

            Logger.e("RedemptionFragment", "Viewmodel Customer Uuid Card Content : ${viewModel.customerCardContent?.customerUuid}")
            Logger.e("RedemptionFragment", "Card Content Customer Uuid : ${customerCardContent.customerUuid}")


            // If the same customer is already loaded, the read stops without touching the voucher
            // pages. The comparison is also equal when both UUIDs are null, for example on a first
            // read of a card with no UUID.
            if (viewModel.customerCardContent?.customerUuid == customerCardContent.customerUuid){
                viewModel.updateCardResult(CardResult.Done())
                return@launch
            }

            // The sale voucher is read from the page number stored on the card; without one,
            // saleVoucher becomes null and the entitlement list below is empty.
            val readSaleVoucher = cardSale.copy(saleVoucher = customerCardContent.noPageForVoucher?.let {
                readCardService.readVoucherSale(noPage = it.toInt())
            })

            Logger.e("RedemptionFragment", "Card Content Commodity entitlement : ${readSaleVoucher.saleVoucher?.commodityEntitlement}")

            Logger.e("RedemptionFragment", "Card Content Sale Voucher: ${readSaleVoucher.saleVoucher}")

            Logger.e("RedemptionFragment", "Card Content Sale Voucher Uuid : ${readSaleVoucher.saleVoucherUuid}")


            val voucherSaleStatus = readSaleVoucher.saleVoucher?.status

            // Status 5 marks a voided voucher sale
            if (voucherSaleStatus?.toInt() == 5) {
                viewModel.updateCardResult(CardResult.Done())
                showError(R.string.voucher_already_voided)
                return@launch
            }

            val commodityEntitlements = readSaleVoucher.saleVoucher?.commodityEntitlement ?: emptyList()
            // The card must carry a sale voucher UUID, or this throws and the coroutine fails.
            val saleVoucherUuid = readSaleVoucher.saleVoucherUuid!!
            val unredeemedEntitlements =
                viewModel.getUnredeemedEntitlements(saleVoucherUuid, commodityEntitlements)

            // An empty result means nothing is left to redeem on this sale, including when the
            // card listed no entitlements.
            if (unredeemedEntitlements.isEmpty()) {
                viewModel.updateCardResult(CardResult.Done())
                showError(R.string.voucher_already_redeemed)
                return@launch
            }

            // The card content handed on keeps only the unredeemed entitlements, so the list and
            // checkout see just those items.
            val cardDetailsWithEntitlements = customerCardContent.copy(
                saleVoucher = readSaleVoucher.saleVoucher!!.copy(
                    commodityEntitlement = unredeemedEntitlements
                )
            )
            viewModel.updateCardResult(CardResult.Done())
            viewModel.getCardDetail(cardDetailsWithEntitlements)
        }

    }



    private fun showNfcDialog() {
        // Showing is skipped while an earlier scan's dialog is still attached.
        if (!dialog.isAdded) {
            dialog.showNow(childFragmentManager, "Customer Redemption Dialog")
        }
    }

}
