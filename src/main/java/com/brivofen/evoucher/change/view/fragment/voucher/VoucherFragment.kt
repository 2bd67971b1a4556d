/*
 * Shows a customer's voucher sales in a list and sends the user on to the entitlement commodity
 * screen for a chosen voucher. A click in the list adapter stores the voucher's uuid and status in
 * fragment fields, which navigation and the voucherResult observer later read. Two LiveData
 * streams from VoucherViewModel drive the screen: voucherSales fills the list or shows an
 * empty-state view, while voucherResult switches the loading state, reports errors and, on
 * success, navigates. A token_expired error sends the user back to MainActivity. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.voucher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentVoucherBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.convertMillisToEthiopian
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.voucher.adapter.VoucherRecyclerViewAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoucherFragment : BaseFragment() {
    private var _binding: FragmentVoucherBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; reading it outside
     * that window throws a NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: VoucherViewModel by viewModels()
    private var isRequestInProgress = false
    /**
     * These hold the uuid and status of the last clicked voucher, so that the success branch of
     * the voucherResult observer can navigate with them later.
     */
    var voucherUuid: String? = null
    var voucherStatusVar: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Get current time in milliseconds
        val currentTimeMillis = System.currentTimeMillis()

        // Convert milliseconds to Ethiopian calendar
        val ethiopianCalendar = convertMillisToEthiopian(currentTimeMillis)

        // Print the Ethiopian calendar date
        Logger.e("VoucherFragment", "Numeric : $ethiopianCalendar")

        // Example: Formatted date
        val formattedEthiopianDate = ethiopianCalendar.format("MM dd, yyyy")
        Logger.e("VoucherFragment", "Formatted : $formattedEthiopianDate")
        // Example: Formatted date with month name
        val formattedEthiopianDateWithMonth = ethiopianCalendar.formatWithMonthName()
        Logger.e("VoucherFragment", "Formatted : $formattedEthiopianDateWithMonth")
        val pbVoucherLoading = binding.pbVoucherLoading
        val recyclerview = binding.recyclerview
        val noResult = binding.noResult
        val adapter =
            VoucherRecyclerViewAdapter(object : VoucherRecyclerViewAdapter.ClickAction {
                override fun click(
                    status: Short?,
                    voucherSaleUuid: String,
                    voucherStatus: String,
                ) {
                    println("VOUCHER FRAGMENT: voucherUuid: $voucherSaleUuid voucherStatus: $voucherStatus")
                    if (voucherStatus.equals("Redeemed")) {
                        showError(R.string.voucher_already_redeemed)
                    } else {
                        voucherUuid = voucherSaleUuid
                        voucherStatusVar = voucherStatus
                        rewriteVoucher(voucherSaleUuid)
                    }
                }
            })

        recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
        recyclerview.adapter = adapter

        // While loading, the list is disabled so items cannot be clicked during a request; any
        // result that is not loading turns it back on.
        viewModel.voucherResult.observe(viewLifecycleOwner) { voucherResult ->
            if (voucherResult.loading) {
                Logger.e("VoucherFragment", "voucherResult loading")
                pbVoucherLoading.visibility = View.VISIBLE
                recyclerview.isEnabled = false
                recyclerview.isClickable = false
            } else {
                pbVoucherLoading.visibility = View.GONE
                recyclerview.isEnabled = true
                recyclerview.isClickable = true
            }

            // An error takes priority over success: return@observe ends this callback, so a result
            // carrying both never reaches the success branch.
            voucherResult.error?.let {
                Logger.e("VoucherFragment", "voucherResult error")
                showError(it.message)
                // Only the token_expired message also leaves this screen; other errors just show
                // the message and stay here.
                if (it.message == R.string.token_expired) {
                    switchToMainActivity()
                }

                return@observe
            }

            voucherResult.success?.let {
                Logger.e("VoucherFragment", "voucherResult success")
                Logger.e("VoucherFragment", "voucherStatusVar : $voucherStatusVar")
                // The check uses the status saved by the last click, not data from the result
                // itself.
                if (voucherStatusVar.equals("Redeemed")) {
                    showError(R.string.voucher_already_redeemed)
                } else {
                    redirectEntitlement(voucherStatusVar!!, voucherUuid!!)
                }
            }
        }

        viewModel.voucherSales.observe(viewLifecycleOwner) {
            Logger.e("VoucherFragment", "Voucher Sales : $it")
            // An empty list shows the no-result view instead of the list; items are passed to the
            // adapter only when the list is non-empty, so the adapter keeps its previous items
            // otherwise.
            if (it.isEmpty()) {
                noResult.root.visibility = View.VISIBLE
                recyclerview.visibility = View.GONE
            } else {
                recyclerview.visibility = View.VISIBLE
                noResult.root.visibility = View.GONE
                adapter.updateItems(it)
            }
        }
    }

    private fun switchToMainActivity() {
        // Runs in the fragment's lifecycle scope, so the one-second wait is cancelled if the
        // fragment is destroyed first; finishing the activity after starting MainActivity removes
        // it from the back stack.
        lifecycleScope.launch {
            delay(1000)
            val intent = Intent(requireContext(), MainActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun redirectEntitlement(
        voucherStatus: String,
        voucherSaleUuid: String,
    ) {
        // A null customerUuid from the view model is passed on as an empty string.
        val customerUuid = viewModel.customerUuid

        val action =
            VoucherFragmentDirections
                .actionVoucherFragmentToEntitlementCommodityFragment(
                    customerUuid = customerUuid ?: "",
                    voucherSaleUuid = voucherSaleUuid,
                )
        viewModel.resetVoucher()
        findNavController().navigate(action)
    }

    private fun rewriteVoucher(voucherSaleUuid: String) {
        // The click handler sets voucherStatusVar just before calling this, so the status read
        // here belongs to the same voucher as voucherSaleUuid.
        val voucherStatus = voucherStatusVar!!
        redirectEntitlement(voucherStatus, voucherSaleUuid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the old view hierarchy while the fragment instance itself
        // may still live on, for example in the back stack.
        _binding = null
    }
}
