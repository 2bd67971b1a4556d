/*
 * Shows a list of downloadable data groups, starts a group's download when its row is tapped, and
 * shows each download's progress and outcome in that row. A tap goes through the adapter's
 * ClickAction, which picks a ViewModel download method by integer id. The ViewModel publishes one
 * LiveData result per download, and each observer sends it back to the row with the same id
 * through updateItem. The binding lives only between onCreateView and onDestroyView. The adapter
 * must exist before any observer runs. A token-expired error from any download returns to
 * MainActivity, and the Next button leads to HomeActivity once the settings download succeeds.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentSyncDownloadBinding
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.sync.adapter.SyncRecyclerViewAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SyncDownloadFragment : BaseFragment() {

    private val viewModel: SyncDownloadViewModel by viewModels()
    private var _binding: FragmentSyncDownloadBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroyView
     * has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * lateinit, so it must be set by showSyncItem before any observer calls updateItem; otherwise
     * the first result throws UninitializedPropertyAccessException.
     */
    private lateinit var syncAdapter:SyncRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSyncDownloadBinding.inflate(inflater, container, false)
        // The action bar may be absent, so the title is set only when getActionBar returns one.
        getActionBar()?.title = getString(R.string.download)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerview
        val nextButton = binding.btnNext
        // Next stays disabled until the settings result (row id 1) reports success; no other
        // download enables it.
        nextButton.isEnabled = false
        nextButton.setOnClickListener {
            // Opens HomeActivity and finishes the host activity, so back navigation does not
            // return to this screen.
            requireActivity().startActivity(Intent(requireActivity(), HomeActivity::class.java))
            requireActivity().finish()
        }
        // Must run before the observers below are registered, because LiveData can deliver a
        // stored value straight away and the observers use syncAdapter.
        showSyncItem(recyclerView)

        // Every observer below has the same shape: a non-null success marks the row done and shows
        // the message, otherwise the row shows only the current loading flag. An error is checked
        // on its own, so one result can both clear the row's done state and show an error. A
        // result of null is ignored entirely.
        viewModel.settingResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                // For example, a settings result with loading false and a non-null success calls
                // updateItem(1, false, true) and then enables Next.
                syncAdapter.updateItem(1,result.loading,true)
                showSuccess(it)
                nextButton.isEnabled = true
            }?:run {
                syncAdapter.updateItem(1,result.loading,false)
            }
            result.error?.let {
                showError(it)
                // Only an error whose message resource equals token_expired leads away from this
                // screen; other errors just show a message and leave the row tappable.
                if(it.message == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        viewModel.customerResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                syncAdapter.updateItem(2,result.loading,true)
                showSuccess(it)
            }?:run {
                syncAdapter.updateItem(2,result.loading,false)
            }
            result.error?.let {
                showError(it)
                if(it.message == R.string.token_expired) {
                   switchToMainActivity()
                }
            }
        }

        viewModel.voucherResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                syncAdapter.updateItem(3,result.loading,true)
                showSuccess(it)
            }?:run {
                syncAdapter.updateItem(3,result.loading,false)
            }
            result.error?.let {
                showError(it)
                if(it.message == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        viewModel.inputResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                syncAdapter.updateItem(4,result.loading,true)
                showSuccess(it)
            }?:run {
                syncAdapter.updateItem(4,result.loading,false)
            }
            result.error?.let {
                showError(it)
                if(it.message == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        viewModel.loanSettingResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                syncAdapter.updateItem(5,result.loading,true)
                showSuccess(it)
            }?:run {
                syncAdapter.updateItem(5,result.loading,false)
            }
            result.error?.let {
                showError(it)
                if(it.message == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        viewModel.inputBalanceResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                syncAdapter.updateItem(6,result.loading,true)
                showSuccess(it)
            }?:run {
                syncAdapter.updateItem(6,result.loading,false)
            }
            result.error?.let {
                showError(it)
                if(it.message == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        viewModel.inputBalancesResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                // Row ids here are not contiguous: input balances use 21 and past-month vouchers
                // use 17, and these must match the ids in viewModel.syncItems and in the click
                // dispatch below.
                syncAdapter.updateItem(21,result.loading,true)
                showSuccess(it)
            }?:run {
                syncAdapter.updateItem(21,result.loading,false)
            }
            result.error?.let {
                showError(it)
                if(it.message == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        viewModel.cropResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                syncAdapter.updateItem(7,result.loading,true)
                showSuccess(it)
            }?:run {
                syncAdapter.updateItem(7,result.loading,false)
            }
            result.error?.let {
                showError(it)
                if(it.message == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }

        viewModel.vouchersPastMonthDownloadResult.observe(viewLifecycleOwner) { result->
            if(result == null) return@observe
            result.success?.let {
                syncAdapter.updateItem(17,result.loading,true)
                showSuccess(it)
            }?:run {
                syncAdapter.updateItem(17,result.loading,false)
            }
            result.error?.let {
                showError(it)
                if(it.message == R.string.token_expired) {
                    switchToMainActivity()
                }
            }
        }
    }
    /**
     * Can be called once per observer that reports token expiry, so several navigations may be
     * queued if more than one download fails that way.
     */
    private fun switchToMainActivity() {
        // Uses the fragment's lifecycleScope, so the delayed navigation is cancelled if the
        // fragment is destroyed within the 1000 ms wait.
        lifecycleScope.launch {
            delay(1000)
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }

    }
    private fun showSyncItem(recyclerView:RecyclerView){
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter receives a new mutable copy of viewModel.syncItems, so updateItem changes
        // that copy rather than the ViewModel's list.
        syncAdapter = SyncRecyclerViewAdapter(viewModel.syncItems.toMutableList(), object : SyncRecyclerViewAdapter.ClickAction {
            override fun click(item: Int) {
                // Connectivity is checked on every tap, before any download starts; with no
                // network only an error message is shown.
                val connection = NetworkUtils.isInternetAvailable(requireContext())
                if (connection) {
                    // Ids not listed here fall through the when without an else, so tapping such a
                    // row does nothing.
                    when (item) {
                        2 -> {
                            viewModel.downloadCustomer()
                        }
                        3 -> {
                            viewModel.downloadVoucherAndCardAllocation()
                        }
                        1 -> {
                            viewModel.downloadAllSetting()
                        }
                        4 -> {
                            viewModel.downloadInput()
                        }

                        5 -> {
                            viewModel.downloadAllLoanSetting()
                        }

                        6 -> {
                            viewModel.downloadInputBalance()
                        }

                        7 -> {
                            viewModel.downloadCrops()
                        }
                        21 -> {
                            viewModel.downloadInputBalances()
                        }

                        17 -> {
                            viewModel.downloadPastMonthVouchers()
                        }

                    }
                } else {
                    showError(R.string.network_error_text)
                }
            }
        })
        recyclerView.adapter = syncAdapter
        // Adds a vertical divider between rows; calling this function again would stack a second
        // decoration on the same RecyclerView.
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view; observers
        // tied to viewLifecycleOwner stop at the same point.
        _binding = null
    }
}
