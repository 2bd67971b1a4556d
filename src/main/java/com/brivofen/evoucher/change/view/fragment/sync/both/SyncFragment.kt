/*
 * Shows a list of sync rows, each with a numeric id, lets the user start one download or upload
 * per row, and mirrors each job's state back onto its row. A tap goes through the click action
 * built in showSyncItem, which checks connectivity and maps the id to one view model call. The
 * view model publishes results on one observable per job. The observers registered in
 * downloadResult and uploadResult pass that same id, the loading flag and a success flag to the
 * adapter's updateItem, while progress streams go to updateProgress with a row position they carry
 * themselves. A result whose error message is the token_expired string also schedules a return to
 * MainActivity and finishes the current activity.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentSyncBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.sync.adapter.DividerDecoration
import com.brivofen.evoucher.change.view.fragment.sync.adapter.SyncRecyclerViewAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment that owns the sync screen's view binding, the auto-sync switch and the list adapter.
 * The viewModels delegate scopes the view model to this fragment, so it lives as long as the
 * fragment, not just the current view.
 */
class SyncFragment : BaseFragment() {

    /**
     * Holds the inflated binding only between onCreateView and onDestroyView. It is set back to
     * null in onDestroyView so the fragment keeps no reference to a destroyed view hierarchy.
     */
    private var _binding: FragmentSyncBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws
     * NullPointerException through the !!.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<SyncViewModel>()
    /**
     * Assigned once per view in showSyncItem. Every result and progress observer writes through
     * it, so it has to be set before any of their callbacks run.
     */
    private lateinit var syncAdapter: SyncRecyclerViewAdapter
    /**
     * Taken from the binding in onViewCreated and wired up in autoSync.
     */
    private lateinit var autoSyncSwitch: SwitchMaterial

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSyncBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerViewItem = binding.recyclerview
        autoSyncSwitch = binding.autoSync

        // Order matters here. showSyncItem creates syncAdapter, and every observer registered by
        // downloadResult and uploadResult calls it, so showSyncItem stays ahead of those two.
        autoSync()
        showSyncItem(recyclerViewItem)
        // These two calls only register observers. Within this fragment, only the click action in
        // showSyncItem starts a job.
        downloadResult()
        uploadResult()
    }

    private fun autoSync() {
        println("The value of auto sync from sync fragment ${viewModel.autoSyncValue}")
        // The initial state comes from the view model and is set before the listener is attached,
        // so this assignment does not call autoSyncChanged.
        autoSyncSwitch.isChecked = viewModel.autoSyncValue
        // The listener ignores the new checked value and calls autoSyncChanged with no argument,
        // so the view model's own logic decides the stored value. Each change, on or off, produces
        // one call.
        autoSyncSwitch.setOnCheckedChangeListener { _, _ ->
            viewModel.autoSyncChanged()
        }
    }

    /**
     * Registers one observer per download job, all bound to viewLifecycleOwner, so they are
     * removed with the view and added again on the next onViewCreated. Every observer follows the
     * same rules. A null value is ignored. The row id is hard-coded to match the id the click
     * handler maps to that job. The third argument of updateItem is true only when success is
     * non-null. Error is checked separately from success, so a value carrying both shows both
     * messages. An error whose message equals R.string.token_expired also calls
     * switchToMainActivity.
     */
    private fun downloadResult() {
        // Row 1 pairs with downloadAllSetting. For example, a value with loading true and no
        // success calls updateItem(1, true, false). A later value with success set calls
        // updateItem(1, its loading, true) and shows the success message.
        viewModel.settingDownloadResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(1, downloadResult.loading, true)
                // The null check just above keeps this !! from throwing, as long as the property
                // returns the same value on both reads.
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(1, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                // showError runs before the token check, so the message is already on screen
                // during switchToMainActivity's one-second delay.
                showError(downloadResult.error!!)

                // message is compared with a string resource id, so it holds an Int. This when has
                // a single branch and no else, so any other message leads to no navigation.
                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Row 2 pairs with downloadCustomer in the click handler.
        viewModel.customerDownloadResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(2, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(2, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)
                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Row 3 pairs with downloadVoucherAndCardAllocation.
        viewModel.voucherDownloadResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(3, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(3, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Row 4 pairs with downloadInput.
        viewModel.inputDownloadResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(4, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(4, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Row 5 pairs with downloadAllLoanSetting.
        viewModel.loanSettingDownloadResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(5, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(5, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Row 6 pairs with downloadInputBalance. The singular inputBalanceResult here is separate
        // from the plural inputBalancesResult further down, which drives row 21.
        viewModel.inputBalanceResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(6, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(6, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Ids jump from 6 to 17 here because 7 through 16 belong to upload rows observed in
        // uploadResult. Row 17 pairs with downloadPastMonthVouchers.
        viewModel.vouchersPastMonthDownloadResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(17, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(17, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 18 pairs with downloadPastMonthRedemptions.
        viewModel.redemptionPastMonthDownloadResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(18, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(18, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 19 pairs with downloadCrops, although the observed property is named cropResult
        // rather than a download result.
        viewModel.cropResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(19, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(19, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 21 pairs with downloadInputBalances. Row 20 is its upload counterpart in
        // uploadResult.
        viewModel.inputBalancesResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(21, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(21, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Rows 27 to 33 are the loan and charge downloads, in the same order as the click handler:
        // 27 balances, 28 summary, 29 repayments, 30 principal repayments, 31 interest repayments,
        // 32 penalty charges, 33 service charges.
        viewModel.loanBalancesResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(27, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(27, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        viewModel.loanSummaryResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(28, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(28, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        viewModel.loanRepaymentsResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(29, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(29, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Row 30 pairs with downloadLoanPrincipalRepayments. Its upload counterpart is row 25.
        viewModel.loanPrincipalRepaymentsResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(30, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(30, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        viewModel.loanInterestRepaymentsResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(31, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(31, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        viewModel.loanPenaltyChargesResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(32, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(32, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Last download observer. Row 33 pairs with downloadServiceCharges, and row 35 is its
        // upload counterpart.
        viewModel.serviceChargesResult.observe(this.viewLifecycleOwner) { downloadResult ->
            if (downloadResult == null) return@observe

            if (downloadResult.success != null) {
                syncAdapter.updateItem(33, downloadResult.loading, true)
                showSuccess(downloadResult.success!!)
            } else {
                syncAdapter.updateItem(33, downloadResult.loading, false)
            }
            if (downloadResult.error != null) {
                showError(downloadResult.error!!)

                when(downloadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }
    }

    /**
     * Registers the upload-side result observers with the same null, success, error and token
     * rules as downloadResult, then one progress observer per reporting job. The ids handled here
     * are 7 to 10, 12 to 14, 16, 20, 22 to 26 and 34 to 36. Row 36's observer sits in this group
     * even though its tap runs downloadCommodityPrice.
     */
    private fun uploadResult() {

        // Row 7 pairs with uploadCustomer.
        viewModel.customerUploadResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(7, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(7, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {

                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 8 pairs with uploadVoucher.
        viewModel.voucherUploadResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(8, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(8, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)

                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 9 pairs with uploadInputPrice.
        viewModel.inputUploadResult.observe(this.viewLifecycleOwner) {uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(9, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(9, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Row 10 pairs with uploadLoan. No row 11 is observed here, and the click handler has no
        // branch for it.
        viewModel.loanUploadResult.observe(this.viewLifecycleOwner) {uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(10, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(10, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 36's result arrives on commodityPriceResult, and its tap calls
        // downloadCommodityPrice.
        viewModel.commodityPriceResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(36, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(36, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Rows 22 to 26 mirror the loan downloads 27 to 31 on the upload side: balances, summary,
        // repayments, principal repayments, interest repayments.
        viewModel.uploadLoanBalancesResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(22, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(22, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        viewModel.uploadLoanSummaryResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(23, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(23, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 24 pairs with uploadLoanRepayments. Its download counterpart is row 29.
        viewModel.uploadLoanRepaymentsResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(24, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(24, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        viewModel.uploadLoanPrincipalRepaymentsResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(25, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(25, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        viewModel.uploadLoanInterestRepaymentsResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(26, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(26, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Rows 34 and 35 are the penalty-charge and service-charge uploads, matching downloads 32
        // and 33.
        viewModel.uploadLoanPenaltyChargeResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(34, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(34, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        viewModel.uploadServiceChargeResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(35, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(35, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 13 pairs with uploadRedemption.
        viewModel.uploadRedemptionResult.observe(this.viewLifecycleOwner) {uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(13, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(13, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 14 pairs with uploadCommissionRule. Row 15 has no observer and no click branch.
        viewModel.uploadCommissionRuleResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(14, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(14, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)
                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Id 12 is the profile-picture row. Its tap uploads only when the private ProfilePic
        // directory can be listed and holds files.
        viewModel.uploadProfilePicResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(12, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(12, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)

                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Row 16 pairs with uploadInputBalance.
        viewModel.uploadInputBalanceResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(16, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(16, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)

                when(uploadResult.error!!.message) {
                    R.string.token_expired ->  switchToMainActivity()
                }
            }
        }

        // Row 20 pairs with uploadInputBalances.
        viewModel.uploadInputBalancesResult.observe(this.viewLifecycleOwner) { uploadResult ->
            if (uploadResult == null) return@observe

            if (uploadResult.success != null) {
                syncAdapter.updateItem(20, uploadResult.loading, true)
                showSuccess(uploadResult.success!!)
            } else {
                syncAdapter.updateItem(20, uploadResult.loading, false)
            }
            if (uploadResult.error != null) {
                showError(uploadResult.error!!)

                when(uploadResult.error!!.message) {
                    R.string.token_expired -> switchToMainActivity()
                }
            }
        }

        // Progress values are destructured into position, progress and visible, so their type
        // provides three component functions. Unlike the result observers, the row comes from the
        // value itself rather than a hard-coded id. Every progress observer below forwards the
        // three values to updateProgress unchanged.
        viewModel.customerProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.voucherProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.redemptionProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.loanProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.loanBalancesProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.loanSummaryProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.loanRepaymentsProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.loanPrincipalRepaymentsProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.loanInterestRepaymentsProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.loanPenaltyChargeProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.serviceChargeProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.commissionProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.inputPriceProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        viewModel.inputBalanceProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }

        // Both input-balance progress streams are observed separately. Each value names its own
        // row, so the two cannot overwrite each other's position unless the view model sends the
        // same one.
        viewModel.inputBalancesProgress.observe(this.viewLifecycleOwner) { (position, progress, visible) ->
            syncAdapter.updateProgress(position, progress, visible)
        }
    }

    /**
     * Waits one second on lifecycleScope so the error from showError stays visible briefly, then
     * starts MainActivity and finishes the host activity. lifecycleScope belongs to the fragment,
     * not its view, and is cancelled when the fragment is destroyed. If that happens during the
     * delay, nothing is started. Each call launches its own coroutine, one per observer that sees
     * token_expired.
     */
    private fun switchToMainActivity() {

        lifecycleScope.launch {
            delay(1000L)

            // requireContext and requireActivity throw IllegalStateException if the fragment is no
            // longer attached when the delay ends.
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    /**
     * Sets up a vertical, non-reversed list and builds the click action that turns a tapped item
     * id into one view model job. The adapter gets a new mutable list made by toMutableList, so
     * its edits do not touch the list the view model returned.
     */
    private fun showSyncItem(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
        )
        val list = viewModel.getSyncItems().toMutableList()
        // The anonymous ClickAction captures the fragment, so requireContext, showError and
        // viewModel are resolved against this fragment at tap time.
        val action = object : SyncRecyclerViewAdapter.ClickAction {
            override fun click(item: Int) {
                // Connectivity is checked on every tap before any dispatch. An offline tap shows
                // the network error and starts no job, not even the local profile-picture check
                // for row 12.
                if(!NetworkUtils.isInternetAvailable(requireContext())) {
                    showError(R.string.network_error_text)
                    return
                }

                // item is the row id, the same number each observer passes to updateItem, not a
                // list position. Ids with no branch, such as 11 and 15, do nothing because this
                // when has no else.
                when(item) {
                    1 -> viewModel.downloadAllSetting()
                    2 -> viewModel.downloadCustomer()
                    3 -> viewModel.downloadVoucherAndCardAllocation()
                    4 -> viewModel.downloadInput()
                    5 -> viewModel.downloadAllLoanSetting()
                    6 -> viewModel.downloadInputBalance()
                    7 -> viewModel.uploadCustomer()
                    8 -> viewModel.uploadVoucher()
                    9 -> viewModel.uploadInputPrice()
                    10 -> viewModel.uploadLoan()

                    12 -> {
                        // getDir creates the private ProfilePic directory if it does not exist
                        // yet, so the listing is taken from a directory that exists.
                        val files = requireContext().getDir("ProfilePic", Context.MODE_PRIVATE).listFiles()
                        // An empty directory gives an empty array, not null. Both a null listing
                        // and an empty one take the already-synced branch below.
                        files?.takeIf { it.isNotEmpty() }?.let {
                            Logger.e("SyncFragment","Upload customers called")
                            // Passes the non-empty file array to the view model. Its outcome comes
                            // back on uploadProfilePicResult and updates row 12.
                            viewModel.uploadCustomersProfilePic(it)
                        }?:run {
                            Logger.e("SyncFragment","Already updated")
                            // This branch updates no row and starts no job; it only shows the
                            // already-synced message.
                            showSuccess(R.string.already_sync)
                        }
                    }
                    13 -> viewModel.uploadRedemption()
                    14 -> viewModel.uploadCommissionRule()
                    16 -> viewModel.uploadInputBalance()

                    17 -> viewModel.downloadPastMonthVouchers()
                    18 -> viewModel.downloadPastMonthRedemptions()
                    19 -> viewModel.downloadCrops()
                    20 -> viewModel.uploadInputBalances()
                    21 -> viewModel.downloadInputBalances()

                    22 -> viewModel.uploadLoanBalances()
                    23 -> viewModel.uploadLoanSummary()
                    24 -> viewModel.uploadLoanRepayments()
                    25 -> viewModel.uploadLoanPrincipalRepayments()
                    26 -> viewModel.uploadLoanInterestRepayments()

                    27 -> viewModel.downloadLoanBalances()
                    28 -> viewModel.downloadLoanSummary()
                    29 -> viewModel.downloadLoanRepayments()
                    30 -> viewModel.downloadLoanPrincipalRepayments()
                    31 -> viewModel.downloadLoanInterestRepayments()
                    32 -> viewModel.downloadLoanPenaltyCharges()
                    33 -> viewModel.downloadServiceCharges()

                    34 -> viewModel.uploadLoanPenaltyCharges()
                    35 -> viewModel.uploadServiceCharges()
                    36 -> viewModel.downloadCommodityPrice()

                }
            }

        }

        // Creating the adapter here is what the observers registered after this method depend on.
        syncAdapter = SyncRecyclerViewAdapter(list, action)

        recyclerView.adapter = syncAdapter
        // Each call adds one more decoration. The RecyclerView is new with every view, and this
        // runs once per onViewCreated, so there is one divider decoration per list.
        recyclerView.addItemDecoration(DividerDecoration(requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this, any read of binding throws. The observers stop with the view because they
        // are bound to viewLifecycleOwner, but the coroutine from switchToMainActivity is tied to
        // the fragment instead.
        _binding = null
    }
}
