package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlin.Triple

/**
 * Holds one result stream per download and upload step of a sync, and a progress stream for the
 * longer steps. It takes the application Context rather than an Activity's, so keeping it for the
 * ViewModel's lifetime does not hold a finished screen in memory. Each MutableLiveData is created
 * without a value, so an observer gets no callback for a step until that step first posts a
 * result.
 */
class SyncViewModel @Inject constructor(
    private val repository: SyncRepository,
    private val sharedPref: SharedPreferences,
    @param:Named("network") private val unknownError: MessageHolder,
    @param:Named("unknown") private val networkError: MessageHolder,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    companion object {
        const val TAG = "SyncViewModel"
    }

    /**
     * Each step gets its own stream because LiveData keeps only the latest value. If two steps
     * shared one stream, a later result would replace an earlier one before a slow observer saw
     * it, and the screen could not tell which step had finished.
     */
    private val _uploadDeviceStatusResult = MutableLiveData<SyncResult>()
    /**
     * The public getter returns the same object typed as read-only LiveData, so observers can
     * watch it but only this class can set a value. Every pair below follows this pattern, and a
     * new step should too.
     */
    val uploadDeviceStatusResult: LiveData<SyncResult> get() = _uploadDeviceStatusResult

    private val _settingDownloadResult = MutableLiveData<SyncResult>()
    val settingDownloadResult: LiveData<SyncResult> get() = _settingDownloadResult

    private val _customerDownloadResult = MutableLiveData<SyncResult>()
    val customerDownloadResult: LiveData<SyncResult> get() = _customerDownloadResult

    private val _voucherDownloadResult = MutableLiveData<SyncResult>()
    val voucherDownloadResult: LiveData<SyncResult> get() = _voucherDownloadResult

    private val _vouchersPastMonthDownloadResult = MutableLiveData<SyncResult>()
    val vouchersPastMonthDownloadResult: LiveData<SyncResult> get() = _vouchersPastMonthDownloadResult

    private val _redemptionPastMonthDownloadResult = MutableLiveData<SyncResult>()
    val redemptionPastMonthDownloadResult: LiveData<SyncResult> get() = _redemptionPastMonthDownloadResult

    private val _cropResult = MutableLiveData<SyncResult>()
    val cropResult: LiveData<SyncResult> get() = _cropResult

    private val _inputDownloadResult = MutableLiveData<SyncResult>()
    val inputDownloadResult: LiveData<SyncResult> get() = _inputDownloadResult

    private val _loanSettingDownloadResult = MutableLiveData<SyncResult>()
    val loanSettingDownloadResult: LiveData<SyncResult> get() = _loanSettingDownloadResult

    /**
     * This stream and the next one differ only by the plural in their names, and each is set
     * separately. A screen that observes the wrong one will simply never see the result it waits
     * for.
     */
    private val _inputBalanceResult = MutableLiveData<SyncResult>()
    val inputBalanceResult: LiveData<SyncResult> get() = _inputBalanceResult

    private val _inputBalancesResult = MutableLiveData<SyncResult>()
    val inputBalancesResult: LiveData<SyncResult> get() = _inputBalancesResult

    private val _loanBalancesResult = MutableLiveData<SyncResult>()
    val loanBalancesResult: LiveData<SyncResult> get() = _loanBalancesResult

    private val _loanSummaryResult = MutableLiveData<SyncResult>()
    val loanSummaryResult: LiveData<SyncResult> get() = _loanSummaryResult

    private val _loanRepaymentsResult = MutableLiveData<SyncResult>()
    val loanRepaymentsResult: LiveData<SyncResult> get() = _loanRepaymentsResult

    private val _loanPrincipalRepaymentsResult = MutableLiveData<SyncResult>()
    val loanPrincipalRepaymentsResult: LiveData<SyncResult> get() = _loanPrincipalRepaymentsResult

    private val _loanInterestRepaymentsResult = MutableLiveData<SyncResult>()
    val loanInterestRepaymentsResult: LiveData<SyncResult> get() = _loanInterestRepaymentsResult

    private val _loanPenaltyChargesResult = MutableLiveData<SyncResult>()
    val loanPenaltyChargesResult: LiveData<SyncResult> get() = _loanPenaltyChargesResult

    private val _serviceChargesResult = MutableLiveData<SyncResult>()
    val serviceChargesResult: LiveData<SyncResult> get() = _serviceChargesResult

    private val _penaltyTypeResult = MutableLiveData<SyncResult>()
    val penaltyTypeResult: LiveData<SyncResult> get() = _penaltyTypeResult

    private val _serviceChargeTypeResult = MutableLiveData<SyncResult>()
    val serviceChargeTypeResult: LiveData<SyncResult> get() = _serviceChargeTypeResult

    private val _customerUploadResult = MutableLiveData<SyncResult>()
    val customerUploadResult: LiveData<SyncResult> get() = _customerUploadResult

    private val _voucherUploadResult = MutableLiveData<SyncResult>()
    val voucherUploadResult: LiveData<SyncResult> get() = _voucherUploadResult

    private val _inputUploadResult = MutableLiveData<SyncResult>()
    val inputUploadResult: LiveData<SyncResult> get() = _inputUploadResult

    private val _loanUploadResult = MutableLiveData<SyncResult>()
    val loanUploadResult: LiveData<SyncResult> get() = _loanUploadResult

    private val _uploadRedemptionResult = MutableLiveData<SyncResult>()
    val uploadRedemptionResult: LiveData<SyncResult> get() = _uploadRedemptionResult

    private val _uploadProfilePicResult = MutableLiveData<SyncResult>()
    val uploadProfilePicResult: LiveData<SyncResult> get() = _uploadProfilePicResult

    private val _uploadCommissionRuleResult = MutableLiveData<SyncResult>()
    val uploadCommissionRuleResult: LiveData<SyncResult> get() = _uploadCommissionRuleResult

    /**
     * This stream is paired with the next one in the same singular/plural way as the download
     * streams above. Keep the two pairs apart when adding or wiring a step.
     */
    private val _uploadInputBalanceResult = MutableLiveData<SyncResult>()
    val uploadInputBalanceResult: LiveData<SyncResult> get() = _uploadInputBalanceResult

    private val _uploadInputBalancesResult = MutableLiveData<SyncResult>()
    val uploadInputBalancesResult: LiveData<SyncResult> get() = _uploadInputBalancesResult

    private val _uploadLoanBalancesResult = MutableLiveData<SyncResult>()
    val uploadLoanBalancesResult: LiveData<SyncResult> get() = _uploadLoanBalancesResult

    private val _uploadLoanSummaryResult = MutableLiveData<SyncResult>()
    val uploadLoanSummaryResult: LiveData<SyncResult> get() = _uploadLoanSummaryResult

    private val _uploadLoanRepaymentsResult = MutableLiveData<SyncResult>()
    val uploadLoanRepaymentsResult: LiveData<SyncResult> get() = _uploadLoanRepaymentsResult

    private val _uploadLoanPrincipalRepaymentsResult = MutableLiveData<SyncResult>()
    val uploadLoanPrincipalRepaymentsResult: LiveData<SyncResult> get() = _uploadLoanPrincipalRepaymentsResult

    private val _uploadLoanInterestRepaymentsResult = MutableLiveData<SyncResult>()
    val uploadLoanInterestRepaymentsResult: LiveData<SyncResult> get() = _uploadLoanInterestRepaymentsResult

    private val _uploadLoanPenaltyChargeResult = MutableLiveData<SyncResult>()
    val uploadLoanPenaltyChargeResult: LiveData<SyncResult> get() = _uploadLoanPenaltyChargeResult

    private val _uploadServiceChargeResult = MutableLiveData<SyncResult>()
    val uploadServiceChargeResult: LiveData<SyncResult> get() = _uploadServiceChargeResult

    private val _commodityPriceResult = MutableLiveData<SyncResult>()
    val commodityPriceResult: LiveData<SyncResult> get() = _commodityPriceResult

    /**
     * Every progress stream carries the same Triple<Int, String, Boolean> shape, so one observer
     * can handle any of them. Because Triple compares by content, setting a Triple equal to the
     * current one still notifies observers; LiveData does not skip repeated values.
     */
    private val _customerProgress: MutableLiveData<Triple<Int, String, Boolean>> = MutableLiveData()
    val customerProgress: LiveData<Triple<Int, String, Boolean>> get() = _customerProgress

    private val _voucherProgress: MutableLiveData<Triple<Int, String, Boolean>> = MutableLiveData()
    val voucherProgress: LiveData<Triple<Int, String, Boolean>> get() = _voucherProgress

    private val _inputPriceProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val inputPriceProgress: LiveData<Triple<Int, String, Boolean>> get() = _inputPriceProgress

    private val _inputBalanceProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val inputBalanceProgress: LiveData<Triple<Int, String, Boolean>> get() = _inputBalanceProgress

    private val _inputBalancesProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val inputBalancesProgress: LiveData<Triple<Int, String, Boolean>> get() = _inputBalancesProgress

    private val _loanProgress: MutableLiveData<Triple<Int, String, Boolean>> = MutableLiveData()
    val loanProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanProgress

    private val _loanBalancesProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanBalancesProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanBalancesProgress

    private val _loanSummaryProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanSummaryProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanSummaryProgress

    private val _loanRepaymentsProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanRepaymentsProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanRepaymentsProgress

    private val _loanPrincipalRepaymentsProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanPrincipalRepaymentsProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanPrincipalRepaymentsProgress

    private val _loanInterestRepaymentsProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanInterestRepaymentsProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanInterestRepaymentsProgress

    private val _serviceChargeProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val serviceChargeProgress: LiveData<Triple<Int, String, Boolean>> get() = _serviceChargeProgress

    private val _loanPenaltyChargeProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanPenaltyChargeProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanPenaltyChargeProgress

    /**
     * This stream and the redemption one below are exposed only as private properties, so no code
     * outside this class can observe them. A screen can only watch them if the getter is made
     * public.
     */
    private val _commissionProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    private val commissionProgress: LiveData<Triple<Int, String, Boolean>> get() = _commissionProgress

    private val _redemptionProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    private val redemptionProgress: LiveData<Triple<Int, String, Boolean>> get() = _redemptionProgress

}
