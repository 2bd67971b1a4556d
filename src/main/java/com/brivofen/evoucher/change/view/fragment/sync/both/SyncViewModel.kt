/*
 * Runs the sync screen's uploads and downloads as viewModelScope coroutines, mostly on
 * Dispatchers.IO. Each operation reports through a SyncResult LiveData that goes from loading to
 * one success or error; uploads also post a progress Triple keyed by the item's syncType code.
 * Every method maps SyncRepository's NetworkResponse the same way: Success becomes a message or
 * the next step, api code 511 becomes token_expired, NetworkError becomes the injected
 * networkError carrying a retry callback, and anything else becomes unknownError. The settings,
 * loan-setting, voucher-download and loan-upload operations are chains in which each step starts
 * the next only on success. getSyncItems picks the listed items by role.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity
import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import com.brivofen.evoucher.change.data.local.entity.ServiceChargeEntity
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.sync.SyncItem
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlin.Triple
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Hilt supplies the repository, the SharedPreferences, two MessageHolder objects chosen by the
 * names network and unknown, and the application context, which the upload methods pass on to the
 * repository. networkError and unknownError are each a single object shared by every method in
 * this class. Many methods set networkError.action.clickCallback in place and post that same
 * object, so the retry it holds is whichever one was assigned most recently. The settings chain
 * and most loan-setting steps instead post copies that carry their own retry.
 */
@HiltViewModel
class SyncViewModel @Inject constructor(
    private val repository: SyncRepository,
    private val sharedPref: SharedPreferences,
    @param:Named("network") private val networkError: MessageHolder,
    @param:Named("unknown") private val unknownError: MessageHolder,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    /**
     * TAG is the log tag used by the later download methods; the earlier methods pass the same
     * text as a literal. Some methods compare the session timeout code through
     * SESSION_TIME_OUT_CODE and others through the literal 511, which is the same value.
     */
    companion object {
        const val TAG = "SyncViewModel"

        // Result code of the api error response when the session token has expired
        private const val SESSION_TIME_OUT_CODE = 511

        /**
         * These tags tell observers which upload a progress Triple belongs to, so the three values
         * must stay distinct.
         */
        // Upload progress constants
        const val UPLOAD_LOAN_BALANCES_PROGRESS = 22
        /**
         * 23 is also the syncType of the loan summary upload item in getSyncItems, just as 22 and
         * 24 are for loan balances and loan repayments. A progress Triple tagged with one of these
         * constants therefore carries the same code as that item.
         */
        const val UPLOAD_LOAN_SUMMARY_PROGRESS = 23
        const val UPLOAD_LOAN_REPAYMENTS_PROGRESS = 24
    }

    /**
     * Each operation has a private MutableLiveData with a read-only LiveData getter over it, so
     * only this class posts while observers read. Values arrive through postValue from background
     * coroutines, normally SyncResult(loading = true) followed by one result holding a success or
     * an error. Some streams never get a loading value of their own, among them the loan balances,
     * summary and repayment uploads and the service charge upload.
     */
    private val _uploadDeviceStatusResult = MutableLiveData<SyncResult>()
    val uploadDeviceStatusResult: LiveData<SyncResult> get() = _uploadDeviceStatusResult

    /**
     * Shared by the whole settings chain. downloadOfficerDetail posts loading, each later step
     * posts only its own error, and downloadCycleSettings posts the single success. An observer
     * therefore sees loading until one step ends the chain.
     */
    private val _settingDownloadResult = MutableLiveData<SyncResult>()
    val settingDownloadResult: LiveData<SyncResult> get() = _settingDownloadResult

    private val _customerDownloadResult = MutableLiveData<SyncResult>()
    val customerDownloadResult: LiveData<SyncResult> get() = _customerDownloadResult

    /**
     * Written by downloadVoucher for loading and for its own errors, and by downloadCardAllocation
     * for the final outcome. One stream therefore covers both requests, and a voucher success
     * shows up only after card allocation finishes.
     */
    private val _voucherDownloadResult = MutableLiveData<SyncResult>()
    val voucherDownloadResult: LiveData<SyncResult> get() = _voucherDownloadResult

    private val _vouchersPastMonthDownloadResult = MutableLiveData<SyncResult>()
    val vouchersPastMonthDownloadResult: LiveData<SyncResult> get() = _vouchersPastMonthDownloadResult

    private val _redemptionPastMonthDownloadResult = MutableLiveData<SyncResult>()
    val redemptionPastMonthDownloadResult: LiveData<SyncResult> get() = _redemptionPastMonthDownloadResult

    /**
     * Fed by downloadCrops, which posts inside a try block. If an exception is thrown after
     * loading was posted, this stream keeps the loading value.
     */
    private val _cropResult = MutableLiveData<SyncResult>()
    val cropResult: LiveData<SyncResult> get() = _cropResult

    private val _inputDownloadResult = MutableLiveData<SyncResult>()
    val inputDownloadResult: LiveData<SyncResult> get() = _inputDownloadResult

    /**
     * Shared by the loan-setting chain in the same way the settings stream is shared by the
     * settings chain. It runs from downloadLoanSetting's loading to downloadLoanTransaction's
     * success, and any step in between may post an error that ends the chain.
     */
    private val _loanSettingDownloadResult = MutableLiveData<SyncResult>()
    val loanSettingDownloadResult: LiveData<SyncResult> get() = _loanSettingDownloadResult

    /**
     * Receives the outcome of repository.downloadInputBalance. The next stream receives
     * downloadInputBalances' outcome instead, whose success message is
     * download_daily_input_balance_success.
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

    /**
     * Written by uploadLoan for loading and for transaction-stage errors, and by
     * uploadLoanRepayment for every other outcome. The final value therefore comes from whichever
     * stage ends the loan upload.
     */
    private val _loanUploadResult = MutableLiveData<SyncResult>()
    val loanUploadResult: LiveData<SyncResult> get() = _loanUploadResult

    private val _uploadRedemptionResult = MutableLiveData<SyncResult>()
    val uploadRedemptionResult: LiveData<SyncResult> get() = _uploadRedemptionResult

    /**
     * Fed once per file by uploadCustomersProfilePic, so uploading several photos produces several
     * values after a single loading value.
     */
    private val _uploadProfilePicResult = MutableLiveData<SyncResult>()
    val uploadProfilePicResult: LiveData<SyncResult> get() = _uploadProfilePicResult

    private val _uploadCommissionRuleResult = MutableLiveData<SyncResult>()
    val uploadCommissionRuleResult: LiveData<SyncResult> get() = _uploadCommissionRuleResult

    /**
     * Result of the single input balance upload, tagged 16 in its progress. The plural stream
     * below belongs to uploadInputBalances, tagged 20.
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

    /**
     * Fed by downloadCommodityPrice. That method and downloadInputBalances are the two downloads
     * launched on viewModelScope's default main dispatcher rather than on Dispatchers.IO.
     */
    private val _commodityPriceResult = MutableLiveData<SyncResult>()
    val commodityPriceResult: LiveData<SyncResult> get() = _commodityPriceResult

    /**
     * Each progress stream holds Triple(code, text, visible). The code is the syncType of the item
     * the row belongs to, such as 7 for customer upload, and visible false asks for the row to be
     * hidden. Most of these backing fields are internal rather than private, so other code in the
     * module can post to them directly.
     */
    internal val _customerProgress: MutableLiveData<Triple<Int, String, Boolean>> = MutableLiveData()
    val customerProgress: LiveData<Triple<Int, String, Boolean>> get() = _customerProgress

    internal val _voucherProgress: MutableLiveData<Triple<Int, String, Boolean>> = MutableLiveData()
    val voucherProgress: LiveData<Triple<Int, String, Boolean>> get() = _voucherProgress

    internal val _inputPriceProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val inputPriceProgress: LiveData<Triple<Int, String, Boolean>> get() = _inputPriceProgress

    internal val _inputBalanceProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val inputBalanceProgress: LiveData<Triple<Int, String, Boolean>> get() = _inputBalanceProgress

    internal val _inputBalancesProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val inputBalancesProgress: LiveData<Triple<Int, String, Boolean>> get() = _inputBalancesProgress

    /**
     * Shared by both loan upload stages. uploadLoan and uploadLoanRepayment both tag code 10, so
     * the row first shows transaction percentages and then the repayment stage's start text and
     * outcome.
     */
    internal val _loanProgress: MutableLiveData<Triple<Int, String, Boolean>> = MutableLiveData()
    val loanProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanProgress

    internal val _loanBalancesProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanBalancesProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanBalancesProgress

    internal val _loanSummaryProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanSummaryProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanSummaryProgress

    internal val _loanRepaymentsProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanRepaymentsProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanRepaymentsProgress

    internal val _loanPrincipalRepaymentsProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanPrincipalRepaymentsProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanPrincipalRepaymentsProgress

    /**
     * Private, unlike most of the progress streams, so only this class can post to it; the same
     * holds for _serviceChargeProgress below.
     */
    private val _loanInterestRepaymentsProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanInterestRepaymentsProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanInterestRepaymentsProgress

    private val _serviceChargeProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val serviceChargeProgress: LiveData<Triple<Int, String, Boolean>> get() = _serviceChargeProgress

    internal val _loanPenaltyChargeProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val loanPenaltyChargeProgress: LiveData<Triple<Int, String, Boolean>> get() = _loanPenaltyChargeProgress

    /**
     * Carries code 14, which is the syncType of the commission upload item in both role lists.
     */
    internal val _commissionProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val commissionProgress: LiveData<Triple<Int, String, Boolean>> get() = _commissionProgress

    internal val _redemptionProgress: MutableLiveData<Triple<Int, String, Boolean>> =
        MutableLiveData()
    val redemptionProgress: LiveData<Triple<Int, String, Boolean>> get() = _redemptionProgress

    // Helper function to toggle auto sync
    fun autoSyncChanged() {
        // Flips AUTO_SYNC. If the key exists its stored value is negated; otherwise true is
        // written, so the very first toggle turns auto sync on. Example: missing becomes true,
        // true becomes false, and false becomes true. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so autoSyncValue read right after the call
        // already sees the new value.
        if (sharedPref.contains("AUTO_SYNC")) {
            println("The value contains auto sync")
            val currentValue = sharedPref.getBoolean("AUTO_SYNC", false)
            sharedPref.edit().putBoolean("AUTO_SYNC", !currentValue).apply()
        } else {
            println("The value does not contain auto sync")
            sharedPref.edit().putBoolean("AUTO_SYNC", true).apply()
        }
    }

    // Helper function to get auto sync status
    val autoSyncValue: Boolean get() {
        // A missing key reads as false, so auto sync counts as off until autoSyncChanged has run
        // once.
        return sharedPref.getBoolean("AUTO_SYNC", false)
    }

    /**
     * Entries with viewType = 0 and syncType = -1 are the Upload and Download headers, and each
     * header comes before its own items. The MFI role gets customer, voucher and loan items.
     */
    fun getSyncItems(): List<SyncItem> {
        // isRoleMFI selects one of two fixed lists, and both are rebuilt on every call. Many
        // syncType values equal the first element of the progress Triples posted by the matching
        // upload: 7 customer, 8 voucher, 9 input price, 10 loan, 13 redemption, 14 commission, 16
        // and 20 input balances, 22 to 26 and 34 loan records. The photo upload item, 12, has no
        // progress stream.
        return if (repository.isRoleMFI) {
            // arrayListOf keeps the order given here, and that order does not follow the syncType
            // codes. For example, loan summary (23) is listed before loan balances (22). Several
            // download items reuse the upload_* titles and are told apart only by their download
            // descriptions and codes.
            arrayListOf(
                SyncItem(R.string.upload, R.string.upload, viewType = 0, syncType = -1),
                SyncItem(
                    R.string.upload_customer_title,
                    R.string.upload_customer_detail,
                    syncType = 7
                ),
                SyncItem(
                    R.string.upload_voucher_title,
                    R.string.upload_voucher_detail,
                    syncType = 8
                ),
                SyncItem(R.string.upload_input_title, R.string.upload_input_detail, syncType = 9),
                SyncItem(R.string.upload_loan_title, R.string.upload_loan_detail, syncType = 10),
                SyncItem(R.string.upload_photo_title, R.string.upload_photo_detail, syncType = 12),
                SyncItem(
                    R.string.upload_commission_title,
                    R.string.upload_commission_detail,
                    syncType = 14
                ),
                SyncItem(
                    R.string.upload_loan_summary_title,
                    R.string.upload_loan_summary_description,
                    syncType = 23
                ),
                SyncItem(
                    R.string.upload_loan_balances_title,
                    R.string.upload_loan_balances_description,
                    syncType = 22
                ),
                SyncItem(
                    R.string.upload_loan_repayments_title,
                    R.string.upload_loan_repayments_description,
                    syncType = 24
                ),
                SyncItem(
                    R.string.upload_loan_principal_repayments_title,
                    R.string.upload_loan_principal_repayments_description,
                    syncType = 25
                ),
                SyncItem(
                    R.string.upload_loan_interest_repayments_title,
                    R.string.upload_loan_interest_repayments_description,
                    syncType = 26
                ),
                SyncItem(
                    R.string.upload_loan_penalty_charges_title,
                    R.string.upload_loan_penalty_charges_description,
                    syncType = 34
                ),
                SyncItem(R.string.download, R.string.download, viewType = 0, syncType = -1),
                SyncItem(
                    R.string.download_setting_title,
                    R.string.download_setting_detail,
                    syncType = 1
                ),
                SyncItem(R.string.download_input_title, R.string.download_input_detail, syncType = 4),
                SyncItem(R.string.ommodity_price, R.string.download_all_commodity_price, syncType = 36),
                SyncItem(
                    R.string.download_customer_title,
                    R.string.download_customer_detail,
                    syncType = 2
                ),
                SyncItem(R.string.download_voucher_title, R.string.download_voucher_detail, syncType = 3),
                SyncItem(R.string.download_loan_title, R.string.download_loan_detail, syncType = 5),
                SyncItem(R.string.vouchers_, R.string.download_past_month_vouchers, syncType = 17),
                SyncItem(R.string.download_crops_, R.string.download_all_crops_, syncType = 19),
                SyncItem(R.string.upload_loan_summary_title, R.string.download_loan_summary_description, syncType = 28),
                SyncItem(R.string.upload_loan_balances_title, R.string.download_loan_balances_description, syncType = 27),
                SyncItem(R.string.upload_loan_repayments_title, R.string.download_loan_repayments_description, syncType = 29),
                SyncItem(R.string.upload_loan_principal_repayments_title, R.string.download_loan_principal_repayments_description, syncType = 30),
                SyncItem(R.string.upload_loan_interest_repayments_title, R.string.download_loan_interest_repayments_description, syncType = 31),
                SyncItem(R.string.upload_loan_penalty_charges_title, R.string.download_loan_penalty_charges_description, syncType = 32),
            )
        } else {
            // Other roles get input balance, daily input balance, input price, redemption and
            // commission uploads, with no customer, voucher or loan items. The settings, input,
            // commodity price and crops downloads appear in both lists.
            arrayListOf(
                SyncItem(R.string.upload, R.string.upload, viewType = 0, syncType = -1),
                SyncItem(R.string.download_input_balance, R.string.upload_input_balance, syncType = 16),
                SyncItem(R.string.daily_input_balance, R.string.upload_daily_input_balance, syncType = 20),
                SyncItem(R.string.upload_input_title, R.string.upload_input_detail, syncType = 9),
                SyncItem(R.string.upload_redemption_title, R.string.upload_redemption_detail, syncType = 13),
                SyncItem(
                    R.string.upload_commission_title,
                    R.string.upload_commission_detail,
                    syncType = 14
                ),
                SyncItem(R.string.download, R.string.download, viewType = 0, syncType = -1),
                SyncItem(
                    R.string.download_setting_title,
                    R.string.download_setting_detail,
                    syncType = 1
                ),
                SyncItem(R.string.download_input_title, R.string.download_input_detail, syncType = 4),
                SyncItem(R.string.ommodity_price, R.string.download_all_commodity_price, syncType = 36),
                SyncItem(R.string.download_redemption_, R.string.download_past_month_redemptions, syncType = 18),
                SyncItem(R.string.download_crops_, R.string.download_all_crops_, syncType = 19),
                SyncItem(R.string.download_input_balance, R.string.download_all_input_balance, syncType = 6),
                SyncItem(R.string.daily_input_balance, R.string.download_daily_input_balance, syncType = 21)
            )
        }
    }

    /**
     * Uploads customers through the repository, which calls back once per record with a success
     * flag and a message. That message becomes the progress text under code 7. After the call
     * returns, the NetworkResponse and the failure count choose which result is posted.
     */
    fun uploadCustomer() {
        // These counters and progressString are declared outside the coroutine and captured by the
        // callback, so each call to uploadCustomer starts counting from zero.
        var progressString = ""
        var failedCount = 0
        var successCount = 0
        viewModelScope.launch(Dispatchers.IO) {
            _customerUploadResult.postValue(SyncResult(loading = true))
            // The first value, 7, is the same code as the customer-upload item's syncType. The
            // Boolean marks the progress row as visible.
            _customerProgress.postValue(Triple(7, "Starting farmer upload...", true))
            // Only the success flag and the message are used from the five callback arguments. The
            // elvis keeps a null message from reaching the Triple, replacing it with an empty
            // string.
            var responses = repository.uploadCustomer(appContext) { _, _, _, isSuccess, message ->
                // Count each uploaded customer and report the repository's progress text
                if (isSuccess) successCount++ else failedCount++
                progressString = message ?: ""
                _customerProgress.postValue(Triple(7, progressString, true))
            }
            when (responses) {
                is NetworkResponse.Success -> {
                    val hasFailedStatus = responses.body.any { it.status == 0 }
                    // Only the callback's failure count decides the outcome. Example: callbacks
                    // reporting true, false, true give successCount 2 and failedCount 1, so the
                    // unknown-error message is posted. The progress row then keeps its last
                    // per-item text, because only the all-success branch hides it.
                    if (failedCount > 0) {
                        _customerUploadResult.postValue(
                            SyncResult(
                                MessageHolder(R.string.unknown_error_text)
                            )
                        )
                    } else {
                        _customerUploadResult.postValue(
                            SyncResult(
                                success = MessageHolder(R.string.upload_customer_success)
                            )
                        )
                        // Shows Done, waits 1.2 seconds, then hides the row by posting an empty
                        // text with false. delay suspends only this coroutine and does not block
                        // the IO thread.
                        _customerProgress.postValue(Triple(7, "Done", true))
                        kotlinx.coroutines.delay(1200)
                        _customerProgress.postValue(Triple(7, "", false))
                    }
                }
                is NetworkResponse.ApiError -> {
                    // 511 is the session timeout code and maps to token_expired; every other api
                    // error code shares the unknown-error message.
                    if (responses.code == 511) {
                        _customerUploadResult.postValue(
                            SyncResult(
                                MessageHolder(R.string.token_expired)
                            )
                        )
                    }
                    else {
                        _customerUploadResult.postValue(
                            SyncResult(
                                MessageHolder(R.string.unknown_error_text)
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _customerUploadResult.postValue(
                        SyncResult(
                            networkError.apply {
                                // The retry reruns the whole customer upload from the start.
                                // Because the counters are declared per call, the new attempt
                                // counts from zero.
                                action.clickCallback = { uploadCustomer() }
                            }
                        )
                    )
                }
                is NetworkResponse.Empty -> {
                    // Empty means the repository had nothing to send, which is reported as a
                    // success carrying already_sync rather than as an error.
                    _customerUploadResult.postValue(
                        SyncResult(
                            success = MessageHolder(R.string.already_sync)
                        )
                    )
                    // After half a second the row is hidden, and the text "Nothing to upload"
                    // travels with the false flag.
                    kotlinx.coroutines.delay(500)
                    _customerProgress.postValue(Triple(7, "Nothing to upload", false))
                }
                else -> {
                    // Any NetworkResponse case not matched above, whatever it is, is reported with
                    // the injected unknownError holder.
                    _customerUploadResult.postValue(
                        SyncResult(
                            unknownError
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows the customer upload flow, but the counters live inside the coroutine and the
     * progress text is built here as a percentage rather than taken from the repository. Every
     * branch except the all-success one ends with return@launch. As a result, the final hide after
     * the when runs only when no item failed.
     */
    fun uploadVoucher() {
        viewModelScope.launch(Dispatchers.IO) {
            _voucherUploadResult.postValue(SyncResult(loading = true))
            _voucherProgress.postValue(Triple(8, "Starting voucher upload...", true))
            var successCount = 0
            var failedCount = 0
            when (val result = repository.uploadVoucher(appContext) { current, total, _, isSuccess, _ ->
                // Count each uploaded item and report progress
                if (isSuccess) successCount++ else failedCount++
                val percent = ((current.toFloat() / total.toFloat()) * 100).toInt()
                // The percentage is current divided by total on floats, times 100, then truncated.
                // For example, 3 of 4 gives 75 and 1 of 3 gives 33. Integer division would give 0
                // for every partial step, and the float division does not throw when total is 0.
                _voucherProgress.postValue(
                    Triple(
                        8,
                        "Uploading $current file... $percent%" , true
                    )
                )
            }) {
                is NetworkResponse.Success -> {
                    var status = true
                    val data = result.body
                    // return@forEach leaves only the current lambda call, so every element is
                    // still checked.
                    data.forEach {
                        if (it.status == 0) {
                            status = false
                            return@forEach
                        }
                    }
                    // Any item the callback reported as failed turns the whole upload into the
                    // unknown-error result, and the progress row is left as last posted.
                    if (failedCount > 0) {
                        _voucherUploadResult.postValue(
                            SyncResult(
                                error = MessageHolder(R.string.unknown_error_text)
                            )
                        )
                        return@launch
                    } else {
                        _voucherUploadResult.postValue(
                            SyncResult(
                                success = MessageHolder(R.string.upload_voucher_success)
                            )
                        )
                        _voucherProgress.postValue(Triple(8, "Done", true))
                        // After Done has been shown for 1.2 seconds, the when ends and execution
                        // falls through to the hide below. This is the one branch that does not
                        // return.
                        delay(1200)
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    // Logs the api result code at error level before mapping it to a message.
                    Logger.e("SyncViewModel", "Result Code : ${result.code}")
                    if (result.code == 511)
                        _voucherUploadResult.postValue(SyncResult(error = MessageHolder(R.string.token_expired)))
                    else
                        _voucherUploadResult.postValue(SyncResult(error = MessageHolder(R.string.unknown_error_text)))
                    return@launch
                }

                is NetworkResponse.NetworkError -> {
                    _voucherUploadResult.postValue(
                        SyncResult(
                            error = networkError.apply { action.clickCallback = { uploadVoucher() } }
                        )
                    )
                    return@launch
                }

                is NetworkResponse.Empty -> {
                    _voucherUploadResult.postValue(
                        SyncResult(
                            success = MessageHolder(R.string.already_sync)
                        )
                    )
                    // Empty posts already_sync as a success, waits half a second and hides the row
                    // with "Nothing to upload", then returns so the final hide is skipped.
                    delay(500)
                    _voucherProgress.postValue(Triple(8, "Nothing to upload", false))
                    return@launch
                }

                else -> {
                    _voucherUploadResult.postValue(SyncResult(error = unknownError))
                    return@launch
                }
            }

            // Reached only from the all-success branch, and hides the voucher row after its Done
            // text.
            _voucherProgress.postValue(Triple(8, "", false))
        }
    }

    /**
     * Uploads input prices under code 9 and follows the voucher upload branch for branch,
     * including the fall-through hide that runs only after full success.
     */
    fun uploadInputPrice() {
        viewModelScope.launch(Dispatchers.IO) {
            _inputUploadResult.postValue(SyncResult(loading = true))
            _inputPriceProgress.postValue(Triple(9, "Starting input price upload...", true))
            var successCount = 0
            var failedCount = 0
            // repository.uploadCommodityPrice does the sending here, and progress uses the same
            // percentage formula; for example, 2 of 5 gives 40%.
            when (val result = repository.uploadCommodityPrice(appContext) { current, total, _, isSuccess, _ ->
                // Count each uploaded item and report progress
                if (isSuccess) successCount++ else failedCount++
                val percent = ((current.toFloat() / total.toFloat()) * 100).toInt()
                _inputPriceProgress.postValue(
                    Triple(
                        9,
                        "Uploading $current file... $percent%" , true
                    )
                )
            }) {
                is NetworkResponse.Success -> {
                    var status = true
                    val data = result.body
                    data.forEach {
                        if (it.status == 0) {
                            status = false
                            return@forEach
                        }
                    }
                    if (failedCount > 0) {
                        _inputUploadResult.postValue(
                            SyncResult(
                                error = MessageHolder(R.string.unknown_error_text)
                            )
                        )
                        return@launch
                    } else {
                        _inputUploadResult.postValue(
                            SyncResult(
                                success = MessageHolder(R.string.upload_input_success)
                            )
                        )
                        // Done stays visible for 1.2 seconds, then the when ends and the hide
                        // after it runs.
                        _inputPriceProgress.postValue(Triple(9, "Done", true))
                        delay(1200)
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511)
                        _inputUploadResult.postValue(SyncResult(error = MessageHolder(R.string.token_expired)))
                    else
                        _inputUploadResult.postValue(SyncResult(error = MessageHolder(R.string.unknown_error_text)))
                    return@launch
                }

                is NetworkResponse.NetworkError -> {
                    _inputUploadResult.postValue(
                        SyncResult(
                            error = networkError.apply { action.clickCallback = { uploadInputPrice() } }
                        )
                    )
                    return@launch
                }

                is NetworkResponse.Empty -> {
                    _inputUploadResult.postValue(
                        SyncResult(
                            success = MessageHolder(R.string.already_sync)
                        )
                    )
                    delay(500)
                    _inputPriceProgress.postValue(Triple(9, "Nothing to upload", false))
                    return@launch
                }

                else -> {
                    _inputUploadResult.postValue(SyncResult(error = unknownError))
                    return@launch
                }
            }

            _inputPriceProgress.postValue(Triple(9, "", false))
        }
    }

    /**
     * First stage of the loan upload. repository.uploadLoanTransaction sends the transactions,
     * with percentage progress under code 10. If no item failed, or if there was nothing to send,
     * this stage starts uploadLoanRepayment, which posts the final result and hides the row.
     * Errors end the upload here with a result on loanUploadResult, and the progress row stays as
     * last posted.
     */
    fun uploadLoan() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanUploadResult.postValue(SyncResult(loading = true))
            _loanProgress.postValue(Triple(10, "Starting loan upload...", true))
            var successCount = 0
            var failedCount = 0
            when (val result = repository.uploadLoanTransaction(appContext){ current, total, _, isSuccess, _ ->
                // Count each uploaded item and report progress
                if (isSuccess) successCount++ else failedCount++
                val percent = ((current.toFloat() / total.toFloat()) * 100).toInt()
                _loanProgress.postValue(
                    Triple(
                        10,
                        "Uploading $current file... $percent%" , true
                    )
                )
            }) {
                is NetworkResponse.Success -> {
                    val hasFailure = result.body.any { it.status == 0 }
                    Logger.e("SyncViewModel", "has failure : $hasFailure")
                    // Any failed transaction stops the chain at this point; the repayment stage
                    // starts only when the callback reported no failures.
                    if (failedCount > 0) {
                        _loanUploadResult.postValue(
                            SyncResult(
                                error = MessageHolder(R.string.unknown_error_text)
                            )
                        )
                    } else {
                        // Starts a separate coroutine, and this one then ends. loanUploadResult
                        // keeps its loading value until the repayment stage posts.
                        uploadLoanRepayment()
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511)
                        _loanUploadResult.postValue(SyncResult(error = MessageHolder(R.string.token_expired)))
                    else
                        _loanUploadResult.postValue(SyncResult(error = MessageHolder(R.string.unknown_error_text)))
                }

                is NetworkResponse.NetworkError -> {
                    _loanUploadResult.postValue(
                        SyncResult(
                            error = networkError.apply { action.clickCallback = { uploadLoan() } }
                        )
                    )
                }

                is NetworkResponse.Empty -> {
                    // Having nothing to upload in the transaction stage still starts the repayment
                    // stage, so Empty here does not end the loan upload.
                    uploadLoanRepayment()
                }

                else -> _loanUploadResult.postValue(SyncResult(error = unknownError))
            }
        }
    }

    /**
     * Uploads input balances under code 20, taking the progress text from the repository's
     * message. The counters are declared outside launch, so each call counts into fresh variables.
     */
    fun uploadInputBalances() {
        var successCount = 0
        var failCount = 0
        viewModelScope.launch(Dispatchers.IO) {
            _uploadInputBalancesResult.postValue(SyncResult(loading = true))
            _inputBalancesProgress.postValue(Triple(20, "Starting daily input balance upload...", true))

            // orEmpty turns a null message into an empty string before it is placed in the Triple.
            when (val res = repository.uploadInputBalances(appContext) { _, _, _, isSuccess, message ->
                if (isSuccess) successCount++ else failCount++
                _inputBalancesProgress.postValue(Triple(20, message.orEmpty(), true))
            }) {
                is NetworkResponse.Success -> {
                    val hasUnknown = res.body.any { it.status == 0 }
                    // Example: four callbacks with one failure give failCount 1 and the
                    // unknown-error result, with the row left showing the last message.
                    if (failCount > 0) {
                        _uploadInputBalancesResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadInputBalancesResult.postValue(
                            SyncResult(success = MessageHolder(R.string.upload_daily_input_balance_success))
                        )
                        _inputBalancesProgress.postValue(Triple(20, "Done", true))
                        delay(1200)
                        _inputBalancesProgress.postValue(Triple(20, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    _uploadInputBalancesResult.postValue(
                        if (res.code == 511) SyncResult(error = MessageHolder(R.string.token_expired))
                        else SyncResult(error = MessageHolder(R.string.unknown_error_text))
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // also and apply yield the same holder here. The retry reruns this whole
                    // upload.
                    _uploadInputBalancesResult.postValue(
                        SyncResult(error = networkError.also { it.action.clickCallback = { uploadInputBalances() } })
                    )
                }

                is NetworkResponse.Empty -> {
                    _uploadInputBalancesResult.postValue(
                        SyncResult(success = MessageHolder(R.string.already_sync))
                    )
                    delay(500)
                    _inputBalancesProgress.postValue(Triple(20, "Nothing to upload", false))
                }

                else -> {
                    _uploadInputBalancesResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

    /**
     * Uploads a single input balance under code 16, with the same structure as
     * uploadInputBalances: repository messages as progress, failures counted, and Done hidden
     * after 1.2 seconds.
     */
    fun uploadInputBalance() {
        var successCount = 0
        var failCount = 0
        viewModelScope.launch(Dispatchers.IO) {
            _uploadInputBalanceResult.postValue(SyncResult(loading = true))
            _inputBalanceProgress.postValue(Triple(16, "Starting input balance upload...", true))

            // Each callback counts one record and shows the repository's message, with orEmpty
            // guarding against a null message.
            when (val res = repository.uploadInputBalance(appContext) { _, _, _, isSuccess, message ->
                if (isSuccess) successCount++ else failCount++
                _inputBalanceProgress.postValue(Triple(16, message.orEmpty(), true))
            }) {
                is NetworkResponse.Success -> {
                    val hasUnknown = res.body.any { it.status == 0 }
                    if (failCount > 0) {
                        _uploadInputBalanceResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadInputBalanceResult.postValue(
                            SyncResult(success = MessageHolder(R.string.upload_input_balance_success))
                        )
                        _inputBalanceProgress.postValue(Triple(16, "Done", true))
                        delay(1200)
                        _inputBalanceProgress.postValue(Triple(16, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    _uploadInputBalanceResult.postValue(
                        if (res.code == 511) SyncResult(error = MessageHolder(R.string.token_expired))
                        else SyncResult(error = MessageHolder(R.string.unknown_error_text))
                    )
                }

                is NetworkResponse.NetworkError -> {
                    _uploadInputBalanceResult.postValue(
                        SyncResult(error = networkError.also { it.action.clickCallback = { uploadInputBalance() } })
                    )
                }

                is NetworkResponse.Empty -> {
                    _uploadInputBalanceResult.postValue(
                        SyncResult(success = MessageHolder(R.string.already_sync))
                    )
                    delay(500)
                    _inputBalanceProgress.postValue(Triple(16, "Nothing to upload", false))
                }

                else -> {
                    _uploadInputBalanceResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

    // loan
    private fun uploadLoanRepayment() {
        // Second stage of uploadLoan. It is private, so it runs only after the transaction stage
        // succeeds or finds nothing. It has no per-item callback, so unlike the other uploads it
        // decides on the response body, and loading is not posted again.
        viewModelScope.launch(Dispatchers.IO) {
            _loanProgress.postValue(Triple(10, "Starting repayment upload...", true))

            when (val res = repository.uploadLoan(appContext)) {
                is NetworkResponse.Success -> {
                    val hasUnknown = res.body.any { it.status == 0 }
                    // Example: body statuses 1, 0, 1 make any() true, so the unknown-error result
                    // is posted; an all-1 body gives upload_loan_success.
                    if (hasUnknown) {
                        _loanUploadResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _loanUploadResult.postValue(
                            SyncResult(success = MessageHolder(R.string.upload_loan_success))
                        )
                        _loanProgress.postValue(Triple(10, "Done", true))
                        delay(1200)
                        _loanProgress.postValue(Triple(10, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    _loanUploadResult.postValue(
                        if (res.code == 511) SyncResult(error = MessageHolder(R.string.token_expired))
                        else SyncResult(error = MessageHolder(R.string.unknown_error_text))
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // The retry calls uploadLoan rather than this method, so retrying resends the
                    // transactions before the repayments.
                    _loanUploadResult.postValue(
                        SyncResult(error = networkError.also { it.action.clickCallback = { uploadLoan() } })
                    )
                }

                is NetworkResponse.Empty -> {
                    _loanUploadResult.postValue(
                        SyncResult(success = MessageHolder(R.string.already_sync))
                    )
                    delay(500)
                    // Empty at this stage ends the loan upload with already_sync and hides the row
                    // shared with the transaction stage.
                    _loanProgress.postValue(Triple(10, "Nothing to upload", false))
                }

                else -> {
                    _loanUploadResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

    /**
     * Uploads loan balances under code 22. No loading value is posted to uploadLoanBalancesResult,
     * so observers see only the final result there, while progress appears right away. On success
     * it posts upload_loan_success, the message the loan summary, repayments and service charge
     * uploads also use.
     */
    fun uploadLoanBalances() {
        var errorCount = 0
        var successCount = 0

        viewModelScope.launch(Dispatchers.IO) {
            _loanBalancesProgress.postValue(
                Triple(UPLOAD_LOAN_BALANCES_PROGRESS, "Starting loan balances upload...", true)
            )
            // Counts each uploaded record and reports its progress
            val resultHandle: (Int, Int, LoanBalancesEntity, Boolean, String?) -> Unit =
                { _, _, _, isSuccess, message ->
                    if (isSuccess) successCount++ else errorCount++
                    _loanBalancesProgress.postValue(
                        Triple(UPLOAD_LOAN_BALANCES_PROGRESS, message.orEmpty(), true)
                    )
                }
            // The explicit function type fixes the callback signature the repository expects:
            // current, total, the LoanBalancesEntity, the success flag and the message. Only the
            // last two are used.
            when (val res = repository.uploadLoanBalances(appContext, resultHandle)) {
                is NetworkResponse.Success -> {
                    res.body.any { it.status == 0 }

                    // Any record the callback reported as failed gives the unknown-error result,
                    // and the row keeps its last message.
                    if (errorCount > 0) {
                        _uploadLoanBalancesResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanBalancesResult.postValue(
                            SyncResult(
                                success = MessageHolder(R.string.upload_loan_success)
                            )
                        )
                        
                        // Done is posted with visible true and replaced by a hidden empty row 1.2
                        // seconds later.
                        _loanBalancesProgress.postValue(
                            Triple(UPLOAD_LOAN_BALANCES_PROGRESS, "Done", true)
                        )
                        
                        // Hide progress after delay
                        delay(1200)
                        _loanBalancesProgress.postValue(
                            Triple(UPLOAD_LOAN_BALANCES_PROGRESS, "", false)
                        )
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    // Api errors map through s: 511 gives token_expired and anything else gives
                    // the unknown-error message.
                    val s = if (res.code == 511) {
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(error = MessageHolder(R.string.unknown_error_text))
                    }
                    _uploadLoanBalancesResult.postValue(s)
                }

                is NetworkResponse.NetworkError -> {
                    // The retry is set on the shared holder before it is posted; retrying restarts
                    // this upload with new counters.
                    networkError.action.clickCallback = { uploadLoanBalances() }
                    val s = SyncResult(
                        error = networkError
                    )
                    _uploadLoanBalancesResult.postValue(s)
                }

                is NetworkResponse.Empty -> {
                    // Nothing to send is reported as already_sync, and the row is hidden half a
                    // second later.
                    val s = SyncResult(
                        success = MessageHolder(R.string.already_sync)
                    )
                    _uploadLoanBalancesResult.postValue(s)
                    delay(500)
                    _loanBalancesProgress.postValue(
                        Triple(UPLOAD_LOAN_BALANCES_PROGRESS, "Nothing to upload", false)
                    )
                }

                else -> {
                    _uploadLoanBalancesResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

    /**
     * Uploads loan summaries under code 23, with the same structure as uploadLoanBalances: no
     * loading on the result stream, repository messages as progress, and the failure count
     * deciding the outcome.
     */
    fun uploadLoanSummary() {
        var errorCount = 0
        var successCount = 0

        viewModelScope.launch(Dispatchers.IO) {
            _loanSummaryProgress.postValue(
                Triple(UPLOAD_LOAN_SUMMARY_PROGRESS, "Starting loan summary upload...", true)
            )
            // Counts each uploaded record and reports its progress
            val resultHandle: (Int, Int, LoanSummaryEntity, Boolean, String?) -> Unit =
                { _, _, _, isSuccess, message ->
                    if (isSuccess) successCount++ else errorCount++
                    _loanSummaryProgress.postValue(
                        Triple(UPLOAD_LOAN_SUMMARY_PROGRESS, message.orEmpty(), true)
                    )
                }
            // The callback typed with LoanSummaryEntity counts each record and forwards its
            // message, with orEmpty turning null into an empty string.
            when (val res = repository.uploadLoanSummary(appContext, resultHandle)) {
                is NetworkResponse.Success -> {
                    res.body.any { it.status == 0 }

                    // Example: a single failed summary gives errorCount 1, so the unknown-error
                    // result is posted and the row is not hidden.
                    if (errorCount > 0) {
                        _uploadLoanSummaryResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanSummaryResult.postValue(
                            SyncResult(
                                success = MessageHolder(R.string.upload_loan_success)
                            )
                        )
                        
                        _loanSummaryProgress.postValue(
                            Triple(UPLOAD_LOAN_SUMMARY_PROGRESS, "Done", true)
                        )
                        
                        delay(1200)
                        _loanSummaryProgress.postValue(
                            Triple(UPLOAD_LOAN_SUMMARY_PROGRESS, "", false)
                        )
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    val s = if (res.code == 511) {
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(error = MessageHolder(R.string.unknown_error_text))
                    }
                    _uploadLoanSummaryResult.postValue(s)
                }

                is NetworkResponse.NetworkError -> {
                    // Retry restarts the summary upload with counters reset to zero.
                    networkError.action.clickCallback = { uploadLoanSummary() }
                    val s = SyncResult(
                        error = networkError
                    )
                    _uploadLoanSummaryResult.postValue(s)
                }

                is NetworkResponse.Empty -> {
                    val s = SyncResult(
                        success = MessageHolder(R.string.already_sync)
                    )
                    _uploadLoanSummaryResult.postValue(s)
                    delay(500)
                    _loanSummaryProgress.postValue(
                        Triple(UPLOAD_LOAN_SUMMARY_PROGRESS, "Nothing to upload", false)
                    )
                }

                else -> {
                    _uploadLoanSummaryResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

    /**
     * Uploads loan repayments under code 24, with the same structure as the balances and summary
     * uploads, posting the shared upload_loan_success message on full success.
     */
    fun uploadLoanRepayments() {
        var errorCount = 0
        var successCount = 0

        viewModelScope.launch(Dispatchers.IO) {
            _loanRepaymentsProgress.postValue(
                Triple(UPLOAD_LOAN_REPAYMENTS_PROGRESS, "Starting loan repayments upload...", true)
            )
            // Counts each uploaded record and reports its progress
            val resultHandle: (Int, Int, LoanRepaymentsEntity?, Boolean, String?) -> Unit =
                { _, _, _, isSuccess, message ->
                    if (isSuccess) successCount++ else errorCount++
                    _loanRepaymentsProgress.postValue(
                        Triple(UPLOAD_LOAN_REPAYMENTS_PROGRESS, message.orEmpty(), true)
                    )
                }
            // In this callback type the record is a nullable LoanRepaymentsEntity, unlike the
            // balances and summary callbacks; it is ignored here either way.
            when (val res = repository.uploadLoanRepayments(appContext, resultHandle)) {
                is NetworkResponse.Success -> {
                    res.body.any { it.status == 0 }

                    // Any failed repayment gives the unknown-error result; otherwise Done is shown
                    // for 1.2 seconds and the row is then hidden.
                    if (errorCount > 0) {
                        _uploadLoanRepaymentsResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanRepaymentsResult.postValue(
                            SyncResult(
                                success = MessageHolder(R.string.upload_loan_success)
                            )
                        )
                        
                        _loanRepaymentsProgress.postValue(
                            Triple(UPLOAD_LOAN_REPAYMENTS_PROGRESS, "Done", true)
                        )
                        
                        delay(1200)
                        _loanRepaymentsProgress.postValue(
                            Triple(UPLOAD_LOAN_REPAYMENTS_PROGRESS, "", false)
                        )
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    val s = if (res.code == 511) {
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(error = MessageHolder(R.string.unknown_error_text))
                    }
                    _uploadLoanRepaymentsResult.postValue(s)
                }

                is NetworkResponse.NetworkError -> {
                    // Retry restarts the repayments upload with counters reset to zero.
                    networkError.action.clickCallback = { uploadLoanRepayments() }
                    val s = SyncResult(
                        error = networkError
                    )
                    _uploadLoanRepaymentsResult.postValue(s)
                }

                is NetworkResponse.Empty -> {
                    val s = SyncResult(
                        success = MessageHolder(R.string.already_sync)
                    )
                    _uploadLoanRepaymentsResult.postValue(s)
                    delay(500)
                    _loanRepaymentsProgress.postValue(
                        Triple(UPLOAD_LOAN_REPAYMENTS_PROGRESS, "Nothing to upload", false)
                    )
                }

                else -> {
                    _uploadLoanRepaymentsResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

    // Uploads loan principal repayments, interest repayments and penalty charges,
    // posting progress and result values for each upload.
    fun uploadLoanPrincipalRepayments() {
        viewModelScope.launch(Dispatchers.IO) {

            // Progress is tagged 25, the syncType of the principal repayments item. No loading
            // value is posted to the result stream, so its observers see only the final result.
            _loanPrincipalRepaymentsProgress.postValue(
                Triple(25, "Starting loan principal repayments upload...", true)
            )
            var failedRecord = 0
            var successRecord = 0

            // context is passed by name. The progress text is built from the callback counts, for
            // example "4 out of 12 uploaded".
            when (val principalRepaymentsQuery =
                repository.uploadLoanPrincipalRepayments(context = appContext) { current, total, _, isUploaded, _ ->
                    if (isUploaded) successRecord++ else failedRecord++
                    _loanPrincipalRepaymentsProgress.postValue(
                        Triple(
                            25,
                            "$current out of $total uploaded",
                            true
                        )
                    )
                }) {
                is NetworkResponse.Success -> {
                    // The outcome depends only on the failed-record count
                    principalRepaymentsQuery.body.any { it.status == 0 }
                    // Example: twelve callbacks with one isUploaded false give failedRecord 1, so
                    // the unknown-error result is posted and the row keeps the last count it
                    // showed.
                    if (failedRecord > 0) {
                        _uploadLoanPrincipalRepaymentsResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanPrincipalRepaymentsResult.postValue(
                            SyncResult(success = MessageHolder(R.string.upload_loan_success))
                        )

                        _loanPrincipalRepaymentsProgress.postValue(
                            Triple(
                                25,
                                "Done",
                                true
                            )
                        )

                        // The 1.2 second pause leaves Done readable before the row is hidden.
                        delay(1200)
                        _loanPrincipalRepaymentsProgress.postValue(
                            Triple(
                                25,
                                "",
                                false
                            )
                        )
                    }
                }
                is NetworkResponse.DefaultApiError -> {
                    if (principalRepaymentsQuery.code == 511) {
                        _uploadLoanPrincipalRepaymentsResult.postValue(
                            SyncResult(
                                error = MessageHolder(
                                    R.string.token_expired
                                )
                            )
                        )
                    } else {
                        _uploadLoanPrincipalRepaymentsResult.postValue(
                            SyncResult(
                                error = MessageHolder(
                                    R.string.unknown_error_text
                                )
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _uploadLoanPrincipalRepaymentsResult.postValue(
                        SyncResult(
                            error = networkError.apply {
                                // A bound reference to this instance's method, which behaves like
                                // a lambda calling it; it is stored on the shared holder.
                                action.clickCallback = ::uploadLoanPrincipalRepayments
                            }
                        )
                    )
                }
                is NetworkResponse.Empty -> {
                    _uploadLoanPrincipalRepaymentsResult.postValue(
                        SyncResult(
                            success = MessageHolder(
                                R.string.already_sync
                            )
                        )
                    )
                    // Empty is reported as already_sync, and the row is hidden half a second later
                    // with "Nothing to upload".
                    delay(500)
                    _loanPrincipalRepaymentsProgress.postValue(
                        Triple(
                            25,
                            "Nothing to upload",
                            false
                        )
                    )

                    return@launch
                }
                else -> {
                    _uploadLoanPrincipalRepaymentsResult.postValue(
                        SyncResult(
                            error = unknownError
                        )
                    )
                }
            }
        }
    }

    fun uploadLoanInterestRepayments() {
        viewModelScope.launch(Dispatchers.IO) {
            // Interest repayments use code 26 and the same counted-progress text as the principal
            // repayments upload; no loading is posted to the result stream.
            _loanInterestRepaymentsProgress.postValue(
                Triple(26, "Starting  loan interest repayments upload...", true)
            )
            var failedRecord = 0
            var successRecord = 0
            when (val interestRepaymentsQuery =
                repository.uploadLoanInterestRepayments(context = appContext) { current, total, _, isUploaded, _ ->
                    if (isUploaded) successRecord++ else failedRecord++
                    _loanInterestRepaymentsProgress.postValue(
                        Triple(
                            26,
                            "$current out of $total uploaded",
                            true
                        )
                    )
                }) {
                is NetworkResponse.Success -> {
                    // The outcome depends only on the failed-record count
                    interestRepaymentsQuery.body.any { it.status == 0 }
                    // Any failed interest record gives the unknown-error result; otherwise Done is
                    // shown and then hidden after 1.2 seconds.
                    if (failedRecord > 0) {
                        _uploadLoanInterestRepaymentsResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanInterestRepaymentsResult.postValue(
                            SyncResult(success = MessageHolder(R.string.upload_loan_success))
                        )
                        _loanInterestRepaymentsProgress.postValue(
                            Triple(
                                26,
                                "Done",
                                true
                            )
                        )
                        delay(1200)
                        _loanInterestRepaymentsProgress.postValue(
                            Triple(
                                26,
                                "",
                                false
                            )
                        )
                    }

                    return@launch
                }
                is NetworkResponse.DefaultApiError -> {
                    if (interestRepaymentsQuery.code == 511) {
                        _uploadLoanInterestRepaymentsResult.postValue(
                            SyncResult(
                                error = MessageHolder(
                                    R.string.token_expired
                                )
                            )
                        )
                    } else {
                        _uploadLoanInterestRepaymentsResult.postValue(
                            SyncResult(
                                error = MessageHolder(
                                    R.string.unknown_error_text
                            )
                        )
                    )
                }
                    return@launch
                }
                is NetworkResponse.NetworkError -> {
                    _uploadLoanInterestRepaymentsResult.postValue(
                        SyncResult(
                            error = networkError.apply {
                                // The retry is a bound reference that reruns the whole interest
                                // repayments upload.
                                action.clickCallback = ::uploadLoanInterestRepayments
                            }
                        )
                    )
                    return@launch
                }
                is NetworkResponse.Empty -> {
                    _uploadLoanInterestRepaymentsResult.postValue(
                        SyncResult(
                            success = MessageHolder(
                                R.string.already_sync
                            )
                        )
                    )
                    // Nothing to send leads to already_sync, a half-second pause, and a hidden
                    // row.
                    delay(500)
                    _loanInterestRepaymentsProgress.postValue(
                        Triple(
                            26,
                            "Nothing to upload",
                            false
                        )
                    )

                    return@launch
                }
                else -> {
                    _uploadLoanInterestRepaymentsResult.postValue(
                        SyncResult(
                            error = unknownError
                        )
                    )
                    return@launch
                }
            }
        }
    }

    fun uploadLoanPenaltyCharges() {
        viewModelScope.launch(Dispatchers.IO) {

            // Penalty charges use code 34, the syncType of the penalty charges upload item, with
            // no loading value on the result stream.
            _loanPenaltyChargeProgress.postValue(
                Triple(34, "Starting penalty charges upload...", true)
            )
            var failedRecord = 0
            var successRecord = 0
            // uploadLoanPenaltyCharges is called with empty parentheses before the trailing
            // callback, so unlike the other loan uploads no context is passed.
            when (val penaltyChargeQuery =
                repository.uploadLoanPenaltyCharges() { current, total, _, isUploaded, _ ->
                    if (isUploaded) successRecord++ else failedRecord++
                    _loanPenaltyChargeProgress.postValue(
                        Triple(
                            34,
                            "$current out of $total uploaded",
                            true
                        )
                    )
                }) {
                is NetworkResponse.Success -> {
                    // The outcome depends only on the failed-record count
                    penaltyChargeQuery.body.any { it.status == 0 }
                    // Example: three callbacks with one failure give failedRecord 1 and the
                    // unknown-error result; with none failed, Done appears and is hidden 1.2
                    // seconds later.
                    if (failedRecord > 0) {
                        _uploadLoanPenaltyChargeResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanPenaltyChargeResult.postValue(
                            SyncResult(success = MessageHolder(R.string.upload_loan_success))
                        )
                        _loanPenaltyChargeProgress.postValue(
                            Triple(
                                34,
                                "Done",
                                true
                            )
                        )
                        delay(1200)
                        _loanPenaltyChargeProgress.postValue(
                            Triple(
                                34,
                                "",
                                false
                            )
                        )
                    }
                    return@launch
                }
                is NetworkResponse.DefaultApiError -> {
                    if (penaltyChargeQuery.code == 511) {
                        _uploadLoanPenaltyChargeResult.postValue(
                            SyncResult(
                                error = MessageHolder(
                                    R.string.token_expired
                                )
                            )
                        )
                    } else {
                        _uploadLoanPenaltyChargeResult.postValue(
                            SyncResult(
                                error = MessageHolder(
                                    R.string.unknown_error_text
                                )
                            )
                        )
                    }
                    return@launch
                }
                is NetworkResponse.NetworkError -> {
                    _uploadLoanPenaltyChargeResult.postValue(
                        SyncResult(
                            error = networkError.apply {
                                // Retry reruns the penalty charges upload through a bound
                                // reference on the shared holder.
                                action.clickCallback = ::uploadLoanPenaltyCharges
                            }
                        )
                    )
                    return@launch
                }

                is NetworkResponse.Empty -> {
                    _uploadLoanPenaltyChargeResult.postValue(
                        SyncResult(
                            success = MessageHolder(
                                R.string.already_sync
                            )
                        )
                    )
                    delay(500)
                    _loanPenaltyChargeProgress.postValue(
                        Triple(
                            34,
                            "Nothing to upload",
                            false
                        )
                    )

                    return@launch
                }
                else -> {
                    _uploadLoanPenaltyChargeResult.postValue(
                        SyncResult(
                            error = unknownError
                        )
                    )
                    return@launch
                }
            }
        }
    }

    /**
     * Uploads service charges under code 35. The repository supplies the per-item message, and the
     * failure count decides the outcome. No loading value is posted to uploadServiceChargeResult.
     */
    fun uploadServiceCharges() {
        viewModelScope.launch(Dispatchers.IO) {
            var successCount = 0
            var failedCount = 0

            // Progress appears as soon as the coroutine starts, before the repository call.
            _serviceChargeProgress.postValue(
                Triple(
                    35,
                    "Starting service charge upload...",
                    true
                )
            )

            // Counts per-item results reported by the repository
            val response =
                repository.uploadServicesCharges { _: Int, _: Int, _: ServiceChargeEntity?, isSuccess: Boolean, message: String? ->
                    if (isSuccess) successCount++ else failedCount++
                    _serviceChargeProgress.postValue(Triple(35, message.orEmpty(), true))
                }

            // The counters are read after the repository call returns, and then the response case
            // selects the result.
            when (response) {
                is NetworkResponse.Success -> {
                    val responses = response.body
                    val isError = responses.any {it.status == 0}
                    // Any failed service charge gives the unknown-error result; with none failed,
                    // the shared upload_loan_success message is posted.
                    if (failedCount > 0) {
                        _uploadServiceChargeResult.postValue(
                            SyncResult(
                                MessageHolder(R.string.unknown_error_text)
                            )
                        )
                    } else {
                        _uploadServiceChargeResult.postValue(
                            SyncResult(
                                success = MessageHolder(
                                    R.string.upload_loan_success
                                )
                            )
                        )
                        _serviceChargeProgress.postValue(
                            Triple(
                                35,
                                "Done",
                                true
                            )
                        )
                        // Clear progress after a delay
                        delay(1200)
                        _serviceChargeProgress.postValue(Triple(35, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    if (response.code == 511) _uploadServiceChargeResult.postValue(
                        SyncResult(MessageHolder(R.string.token_expired))
                    )
                    else _uploadServiceChargeResult.postValue(
                        SyncResult(
                            MessageHolder(R.string.unknown_error_text)
                        )
                    )
                }

                is NetworkResponse.Empty -> {
                    _uploadServiceChargeResult.postValue(
                        SyncResult(success = MessageHolder(R.string.already_sync))
                    )
                    delay(500)
                    _serviceChargeProgress.postValue(
                        Triple(
                            35,
                            "Nothing to upload",
                            false
                        )
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // The retry reruns this whole service charge upload and is set on the shared
                    // holder before posting.
                    networkError.action.clickCallback = {
                        uploadServiceCharges()
                    }
                    _uploadServiceChargeResult.postValue(
                        SyncResult(
                            networkError
                        )
                    )
                }

                else -> _uploadServiceChargeResult.postValue(
                    SyncResult(
                        unknownError
                    )
                )
            }
        }
    }

    /**
     * Uploads redemptions under code 13 with the repository's per-item messages. It posts loading
     * first, then one final result chosen by the failure count or the response case.
     */
    fun uploadRedemption() {
        viewModelScope.launch(Dispatchers.IO) {
            var successCount = 0
            var failedCount = 0

            _uploadRedemptionResult.postValue(SyncResult(loading = true))
            _redemptionProgress.postValue(
                Triple(
                    13,
                    "Starting redemption upload...",
                    true
                )
            )

            // Counts per-item results reported by the repository
            val response =
                repository.uploadRedemption(appContext) { _: Int, _: Int, _: RedemptionEntity, isSuccess: Boolean, message: String? ->
                    if (isSuccess) successCount++ else failedCount++
                    _redemptionProgress.postValue(Triple(13, message.orEmpty(), true))
                }

            when (response) {
                is NetworkResponse.Success -> {
                    val responses = response.body
                    val isError = responses.any { it.status == 0 }
                    // Example: five redemptions with two failures give failedCount 2 and the
                    // unknown-error result; with zero failures the success message and Done are
                    // posted.
                    if (failedCount > 0) {
                        _uploadRedemptionResult.postValue(
                            SyncResult(MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadRedemptionResult.postValue(
                            SyncResult(success = MessageHolder(R.string.upload_redemption_success)))
                        _redemptionProgress.postValue(
                            Triple(
                                13,
                                "Done",
                                true
                            )
                        )
                        // Clear progress after a delay
                        delay(1200)
                        _redemptionProgress.postValue(Triple(13, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    if (response.code == 511) _uploadRedemptionResult.postValue(
                        SyncResult(MessageHolder(R.string.token_expired))
                    )
                    else _uploadRedemptionResult.postValue(
                        SyncResult(
                            MessageHolder(R.string.unknown_error_text)
                        )
                    )
                }

                is NetworkResponse.Empty -> {
                    _uploadRedemptionResult.postValue(
                        SyncResult(success = MessageHolder(R.string.already_sync))
                    )
                    // Nothing to send gives already_sync, then the row is hidden half a second
                    // later.
                    delay(500)
                    _redemptionProgress.postValue(
                        Triple(
                            13,
                            "Nothing to upload",
                            false
                        )
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // Retry reruns the whole redemption upload.
                    networkError.action.clickCallback = {
                        uploadRedemption()
                    }
                    _uploadRedemptionResult.postValue(
                        SyncResult(networkError)
                    )
                }

                else -> _uploadRedemptionResult.postValue(
                    SyncResult(
                        unknownError
                    )
                )
            }
        }
    }

    /**
     * Uploads commission rules under code 14, with the same structure as uploadRedemption: loading
     * first, repository messages as progress, and the failure count deciding success.
     */
    fun uploadCommissionRule() {
        viewModelScope.launch(Dispatchers.IO) {
            var successCount = 0
            var failedCount = 0

            _uploadCommissionRuleResult.postValue(SyncResult(loading = true))
            _commissionProgress.postValue(
                Triple(
                    14,
                    "Starting commission upload...",
                    true
                )
            )

            // Counts per-item results reported by the repository
            val response =
                repository.uploadCommissionRule(appContext) { _: Int, _: Int, _: CommissionRuleEntity, isSuccess: Boolean, message: String? ->
                    if (isSuccess) successCount++ else failedCount++
                    _commissionProgress.postValue(Triple(14, message.orEmpty(), true))
                }

            when (response) {
                is NetworkResponse.Success -> {
                    val responses = response.body
                    val isError = responses.any { it.status == 0 }
                    // Any rule the callback reported as failed gives the unknown-error result;
                    // otherwise the success message is shown, followed by Done for 1.2 seconds.
                    if (failedCount > 0) {
                        _uploadCommissionRuleResult.postValue(
                            SyncResult(MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadCommissionRuleResult.postValue(
                            SyncResult(success = MessageHolder(R.string.upload_commission_successful)))
                        _commissionProgress.postValue(
                            Triple(
                                14,
                                "Done",
                                true
                            )
                        )
                        // Clear progress after a delay
                        delay(1200)
                        _commissionProgress.postValue(Triple(14, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    if (response.code == 511) _uploadCommissionRuleResult.postValue(
                        SyncResult(MessageHolder(R.string.token_expired))
                    )
                    else _uploadCommissionRuleResult.postValue(
                        SyncResult(
                            MessageHolder(R.string.unknown_error_text)
                        )
                    )
                }

                is NetworkResponse.Empty -> {
                    _uploadCommissionRuleResult.postValue(
                        SyncResult(success = MessageHolder(R.string.already_sync))
                    )
                    delay(500)
                    _commissionProgress.postValue(
                        Triple(
                            14,
                            "Nothing to upload",
                            false
                        )
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // Retry reruns the whole commission rule upload.
                    networkError.action.clickCallback = {
                        uploadCommissionRule()
                    }
                    _uploadCommissionRuleResult.postValue(
                        SyncResult(networkError)
                    )
                }

                else -> _uploadCommissionRuleResult.postValue(
                    SyncResult(
                        unknownError
                    )
                )
            }
        }
    }

    /**
     * upload customer profile pictures in bulk
     */
    fun uploadCustomersProfilePic(files: Array<File>) {
        viewModelScope.launch(Dispatchers.IO) {
            _uploadProfilePicResult.postValue(SyncResult(loading = true))

            // Logs how many files were handed in, at error level.
            Logger.e("SyncViewModel", "Files size : ${files.size}")

            // An empty array ends with a success result carrying no_photos, so loading is cleared
            // without any request being made.
            if (files.isEmpty()) {
                _uploadProfilePicResult.postValue(SyncResult(success = MessageHolder(R.string.no_photos)))
                return@launch
            }

            // Files are uploaded one after another. After each, the first failure so far, or else
            // that file's result, is posted. postValue
            // only delivers the latest value pending when the main thread runs, so observers may
            // see just the latest posted outcome.
            var firstFailure: SyncResult? = null
            // Files are sent one at a time in array order. Each repository call completes inside
            // this coroutine before the next file starts.
            for (file in files) {

                // Each file is sent as image/jpeg regardless of its extension.
                val reqFile: RequestBody = file.asRequestBody(
                    "image/jpeg".toMediaTypeOrNull()
                )
                // The multipart part is named photo and carries the full file name. The name
                // without its extension is passed to the repository as a separate argument.
                val body = MultipartBody.Part.createFormData("photo", file.name, reqFile)

                val result = when (val res =
                    repository.uploadProfilePic(file.nameWithoutExtension, body)) {
                    is NetworkResponse.Success -> {
                        // Only a first body element whose status is exactly 1 counts as success; a
                        // null status or any other value gives upload_photo_failure. Elements
                        // after the first are not examined.
                        if (res.body[0].status != null && res.body[0].status == 1) {
                            SyncResult(success = MessageHolder(R.string.upload_photo_success))
                        } else {
                            SyncResult(MessageHolder(R.string.upload_photo_failure))
                        }
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (res.code == 511) {
                            SyncResult(
                                MessageHolder(
                                    R.string.token_expired
                                )
                            )
                        } else {
                            // Here, api errors other than 511 use not_synchronized_error rather
                            // than the unknownError holder.
                            SyncResult(
                                MessageHolder(
                                    R.string.not_synchronized_error
                                )
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        // Retry sends every file in the array again, including any that already
                        // succeeded.
                        networkError.action.clickCallback = {
                            uploadCustomersProfilePic(files)
                        }
                        SyncResult(networkError)
                    }
                    is NetworkResponse.Empty -> {
                        // For a single file, Empty counts as success with already_sync.
                        SyncResult(success = MessageHolder(R.string.already_sync))
                    }

                    else -> {
                        SyncResult(unknownError)
                    }
                }

                // Example: if file A succeeds, B fails and C succeeds, the values posted are A's
                // success, then B's error, then B's error again in place of C's success.
                if (firstFailure == null && result.error != null) firstFailure = result
                _uploadProfilePicResult.postValue(firstFailure ?: result)
            }

        }
    }

    /**
     * Download officer details and loan settings for mfi
     */
    fun downloadAllSetting() {
        // Prints a trace line to standard output.
        println("downloadAllSettings has been callled")
        // For the MFI role this starts two independent chains, officer-detail settings and loan
        // settings. Each runs in its own coroutine and reports to its own stream. Other roles run
        // only the settings chain.
        if (repository.isRoleMFI) {
            downloadOfficerDetail()
            downloadLoanSetting()
        } else {
            downloadOfficerDetail()
        }
    }

    /**
     * Download customers from the server.
     */
    fun downloadCustomer() {
        viewModelScope.launch(Dispatchers.IO) {
            _customerDownloadResult.postValue(SyncResult(loading = true))
            // Unlike the uploads, downloads have no Empty branch, so a NetworkResponse.Empty falls
            // into else and is reported as unknownError. Non-511 api errors also use unknownError.
            val result = when (val res = repository.downloadCustomers()) {
                is NetworkResponse.Success -> {
                    SyncResult(success = MessageHolder(R.string.download_customer_success))
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e("SyncViewModel", "Result code: ${res.code}")
                    if (res.code == 511) {
                        SyncResult(
                            MessageHolder(
                                R.string.token_expired
                            )
                        )
                    } else {
                        SyncResult(
                            unknownError
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Retry reruns the customer download; the holder is the shared one with its
                    // callback replaced.
                    networkError.action.clickCallback = { downloadCustomer() }
                    SyncResult(networkError)
                }
                else -> {
                    SyncResult(unknownError)
                }
            }

            _customerDownloadResult.postValue(result)
        }
    }

    /**
     * Download vouchers, then card allocation
     */
    fun downloadVoucherAndCardAllocation() {
        // downloadVoucher starts card allocation itself when it succeeds, so this single call
        // covers both requests.
        downloadVoucher()
    }

    /**
     * Download input commodity list
     */
    fun downloadInput() {
        viewModelScope.launch(Dispatchers.IO) {
            _inputDownloadResult.postValue(SyncResult(loading = true))

            // repository.downloadCommodity fetches the input list; success posts
            // download_input_success, and any Empty response lands on unknownError.
            val result = when (val res = repository.downloadCommodity()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_input_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    if (res.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Retry reruns the input download.
                    networkError.action.clickCallback = { downloadInput() }
                    SyncResult(networkError)
                }
                else -> {
                    SyncResult(unknownError)
                }
            }
            _inputDownloadResult.postValue(result)
        }
    }

    /**
     * Download loan settings
     */
    fun downloadAllLoanSetting() {
        // Starts only the loan-setting chain, without the officer-detail settings chain that
        // downloadAllSetting also starts for MFI.
        downloadLoanSetting()
    }

    /**
     * Download input balance
     */
    fun downloadInputBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            _inputBalanceResult.postValue(SyncResult(loading = true))

            // Downloads input balances with the application context; success posts
            // download_input_balance_success.
            val result = when (val res = repository.downloadInputBalance(appContext)) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_input_balance_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    if (res.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.action.clickCallback = { downloadInputBalance() }
                    SyncResult(networkError)
                }
                else -> {
                    SyncResult(unknownError)
                }
            }

            _inputBalanceResult.postValue(result)
        }
    }

    /**
     * Download input balances
     */
    fun downloadInputBalances() {
        // Launched without a dispatcher, so it runs on viewModelScope's default main dispatcher.
        // It relies on the repository call suspending rather than blocking.
        viewModelScope.launch {
            _inputBalancesResult.postValue(SyncResult(loading = true))

            val result = when (val res = repository.downloadInputBalances(appContext)) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_daily_input_balance_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    if (res.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Retry reruns this download.
                    networkError.action.clickCallback = { downloadInputBalances() }
                    SyncResult(networkError)
                }
                else -> {
                    SyncResult(unknownError)
                }
            }

            _inputBalancesResult.postValue(result)

        }
    }

    // Coroutine jobs that download officer details, commodity prices, commission rules,
    // role resources, property, cycle and loan settings. The settings downloads are
    // chained: each step starts the next one when it succeeds.
    internal fun downloadOfficerDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only this first step posts loading to settingDownloadResult. Later steps post only
            // on error, plus the final success in downloadCycleSettings, so loading stays until
            // the chain ends.
            _settingDownloadResult.postValue(SyncResult(loading = true))
            when (val response = repository.downloadOfficerDetail()) {
                is NetworkResponse.Success -> {
                    // The chain continues with commission rules in a new coroutine; this step
                    // posts nothing on success.
                    downloadCommissionRule()
                }

                is NetworkResponse.DefaultApiError -> {
                    // An api error ends the chain here, and the later steps never start.
                    _settingDownloadResult.postValue(
                        if (response.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else SyncResult(unknownError)
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // A copy of the shared networkError is posted with this step's retry, so a
                    // failure in another step or chain cannot replace it.
                    _settingDownloadResult.postValue(
                        SyncResult(
                            networkError.copy(action = networkError.action.copy()).apply {
                                action.clickCallback = {
                                    downloadOfficerDetail()
                                }
                            }
                        )
                    )
                }

                else -> {
                    _settingDownloadResult.postValue(SyncResult(unknownError))
                }
            }
        }

    }

    fun downloadCommodityPrice() {
        // Launched on the default main dispatcher rather than IO. It reports to its own stream
        // with download_input_success.
        viewModelScope.launch {
            _commodityPriceResult.postValue(SyncResult(loading = true))
            when (val response = repository.downloadCommodityPrice()) {
                is NetworkResponse.Success -> {
                    _commodityPriceResult.postValue(
                        SyncResult(
                            success = MessageHolder(
                                R.string.download_input_success
                            )
                        )
                    )
                }

                is NetworkResponse.DefaultApiError -> {
                    _commodityPriceResult.postValue(
                        if (response.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else SyncResult(unknownError)
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // The shared holder is changed in place and posted, unlike the settings chain
                    // steps, which post copies.
                    _commodityPriceResult.postValue(
                        SyncResult(
                            networkError.apply {
                                action.clickCallback = {
                                    downloadCommodityPrice()
                                }
                            }
                        )
                    )
                }

                else -> {
                    _commodityPriceResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    internal fun downloadCommissionRule() {
        viewModelScope.launch(Dispatchers.IO) {

            // No loading is posted here, because the chain's loading came from
            // downloadOfficerDetail.
            Logger.e("SyncViewModel", "downloadCommissionRules")
            when (val response = repository.downloadCommissionRules()) {
                is NetworkResponse.Success -> {
                    // On success this step moves on to role resources.
                    downloadRoleResources()
                }

                is NetworkResponse.DefaultApiError -> {
                    _settingDownloadResult.postValue(
                        if (response.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else SyncResult(unknownError)
                    )
                }

                is NetworkResponse.NetworkError -> {
                    _settingDownloadResult.postValue(
                        SyncResult(
                            networkError.copy(action = networkError.action.copy()).apply {
                                // The copied holder's retry resumes from this step rather than
                                // from officer detail, since the earlier steps already succeeded.
                                action.clickCallback = {
                                    downloadCommissionRule()
                                }
                            }
                        )
                    )
                }

                else -> {
                    _settingDownloadResult.postValue(SyncResult(unknownError))
                }

            }
        }
    }

    internal fun downloadRoleResources() {
        viewModelScope.launch(Dispatchers.IO) {
            Logger.e("SyncViewModel", "downloadRoleResource")
            when (val response = repository.downloadRoleResource()) {
                is NetworkResponse.Success -> {
                    // Role resources succeeded, so property settings come next.
                    downloadPropertySettings()
                }

                is NetworkResponse.DefaultApiError -> {
                    _settingDownloadResult.postValue(
                        if (response.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else SyncResult(unknownError)
                    )
                }

                is NetworkResponse.NetworkError -> {
                    _settingDownloadResult.postValue(
                        SyncResult(
                            networkError.copy(action = networkError.action.copy()).apply {
                                // The retry resumes the chain at role resources.
                                action.clickCallback = {
                                    downloadRoleResources()
                                }
                            }
                        )
                    )
                }

                else -> {
                    _settingDownloadResult.postValue(SyncResult(unknownError))
                }

            }
        }
    }

    internal fun downloadPropertySettings() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.downloadSettings()) {
                is NetworkResponse.Success -> {
                    // Property settings succeeded, so cycles come next as the last step.
                    downloadCycleSettings()
                }

                is NetworkResponse.DefaultApiError -> {
                    _settingDownloadResult.postValue(
                        if (response.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else SyncResult(unknownError)
                    )
                }

                is NetworkResponse.NetworkError -> {
                    _settingDownloadResult.postValue(
                        SyncResult(
                            networkError.copy(action = networkError.action.copy()).apply {
                                // The retry resumes the chain at property settings.
                                action.clickCallback = {
                                    downloadPropertySettings()
                                }
                            }
                        )
                    )
                }

                else -> {
                    _settingDownloadResult.postValue(SyncResult(unknownError))
                }

            }
        }
    }

    internal fun downloadCycleSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.downloadCycles()) {
                is NetworkResponse.Success -> {
                    // Last step of the settings chain. It posts the single success, which replaces
                    // the loading value posted by downloadOfficerDetail.
                    _settingDownloadResult.postValue(
                        SyncResult(
                            success = MessageHolder(
                                R.string.download_setting_success
                            )
                        )
                    )
                }

                is NetworkResponse.DefaultApiError -> {
                    _settingDownloadResult.postValue(
                        if (response.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else SyncResult(unknownError)
                    )
                }

                is NetworkResponse.NetworkError -> {
                    _settingDownloadResult.postValue(
                        SyncResult(
                            networkError.copy(action = networkError.action.copy()).apply {
                                // The retry repeats only the cycles download.
                                action.clickCallback = {
                                    downloadCycleSettings()
                                }
                            }
                        )
                    )
                }

                else -> {
                    _settingDownloadResult.postValue(SyncResult(unknownError))
                }

            }
        }
    }

    internal fun downloadLoanSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            // Starts the loan-setting chain: down payment settings, then interest rates, dependent
            // logic, penalty settings and transactions. Only this step posts loading, and
            // downloadLoanTransaction posts the one success.
            _loanSettingDownloadResult.postValue(SyncResult(loading = true))
            when (val response = repository.downloadLoanDownPaymentSetting()) {
                is NetworkResponse.Success -> {
                    // Down payment settings succeeded, so interest rates come next.
                    downloadLoanInterestRate()

                }

                is NetworkResponse.DefaultApiError -> {
                    _loanSettingDownloadResult.postValue(
                        if (response.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else SyncResult(unknownError)
                    )
                }

                is NetworkResponse.NetworkError -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            networkError.copy(action = networkError.action.copy()).apply {
                                action.clickCallback = {
                                    downloadLoanSetting()
                                }
                            }
                        )
                    )
                }

                else -> {
                    _loanSettingDownloadResult.postValue(SyncResult(unknownError))
                }

            }
        }
    }

    // Loads loan interest rates, loan settings, penalty settings, transactions, balances and summaries
    // in the background and posts the outcome of each to its live data.
    internal fun downloadLoanInterestRate() {
        viewModelScope.launch(Dispatchers.IO) {
            // Success moves on to the dependent-logic step; any failure posts to
            // loanSettingDownloadResult and ends the chain.
            when (val result = repository.downloadLoanInterestRates()) {
                is NetworkResponse.Success -> downloadLoanSettingDependLogic()
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                error = MessageHolder(R.string.token_expired)
                            )
                        )
                    } else {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                error = unknownError
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            error = networkError.copy(action = networkError.action.copy()).apply {
                                // The copy's retry resumes the loan chain at interest rates.
                                action.clickCallback = { this@SyncViewModel.downloadLoanInterestRate() }
                            }
                        )
                    )
                }
                else -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            error = unknownError
                        )
                    )
                }
            }
        }
    }

    internal fun downloadLoanSettingDependLogic() {
        viewModelScope.launch(Dispatchers.IO) {
            // Success moves on to penalty settings; errors end the loan chain here.
            when (val result = repository.downloadLoanSettingDependLogic()) {
                is NetworkResponse.Success -> downloadLoanPenaltySettings()
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                error = MessageHolder(R.string.token_expired)
                            )
                        )
                    } else {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                error = unknownError
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            error = networkError.copy(action = networkError.action.copy()).apply {
                                // The retry resumes at the dependent-logic step.
                                action.clickCallback = { this@SyncViewModel.downloadLoanSettingDependLogic() }
                            }
                        )
                    )
                }
                else -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            error = unknownError
                        )
                    )
                }
            }
        }
    }

    internal fun downloadLoanPenaltySettings() {
        viewModelScope.launch(Dispatchers.IO) {
            // Success moves on to the transaction download, the last step of the chain.
            when (val result = repository.downloadLoanPenaltySettings()) {
                is NetworkResponse.Success -> {
                    downloadLoanTransaction()
                }
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                error = MessageHolder(R.string.token_expired)
                            )
                        )
                    } else {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                error = unknownError
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            error = networkError.copy(action = networkError.action.copy()).apply {
                                action.clickCallback = { this@SyncViewModel.downloadLoanPenaltySettings() }
                            }
                        )
                    )
                }
                else -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            error = unknownError
                        )
                    )
                }
            }
        }
    }

    private fun downloadLoanTransaction() {
        // Private, and reached only from downloadLoanPenaltySettings. It posts
        // download_loan_success as the single success of the loan-setting chain.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.downloadLoanTransaction()) {
                is NetworkResponse.Success -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            success = MessageHolder(R.string.download_loan_success)
                        )
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                error = MessageHolder(R.string.token_expired)
                            )
                        )
                    } else {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                error = unknownError
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Unlike the earlier loan-setting steps, this branch changes the shared holder
                    // in place rather than posting a copy; its retry repeats only this step.
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            error = networkError.apply {
                                action.clickCallback = { this@SyncViewModel.downloadLoanTransaction() }
                            }
                        )
                    )

                }
                else -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            error = unknownError
                        )
                    )
                }
            }
        }
    }

    fun downloadLoanBalances() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts loading, waits for the repository, then posts one result mapped from the
            // response.
            _loanBalancesResult.postValue(
                SyncResult(
                    loading = true
                )
            )

            val result = repository.downloadLoanBalances()
            // The when is evaluated inside postValue; an Empty response falls into else and
            // becomes unknownError.
            _loanBalancesResult.postValue(
                when (result) {
                    is NetworkResponse.Success -> {
                        SyncResult(
                            success = MessageHolder(R.string.download_loan_balances_success)
                        )
                    }
                    is NetworkResponse.DefaultApiError -> {
                        Logger.e("SyncViewModel", "Result code: ${result.code}")
                        if (result.code == 511) {
                            SyncResult(
                                error = MessageHolder(R.string.token_expired)
                            )
                        } else {
                            SyncResult(
                                error = unknownError
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        SyncResult(
                            error = networkError.apply {
                                // Retry reruns the loan balances download through the shared
                                // holder.
                                action.clickCallback = { this@SyncViewModel.downloadLoanBalances() }
                            }
                        )
                    }
                    else -> {
                        SyncResult(
                            error = unknownError
                        )
                    }
                }
            )
        }
    }

    fun downloadLoanSummary() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same shape as downloadLoanBalances, with its own stream and success message.
            _loanSummaryResult.postValue(
                SyncResult(
                    loading = true
                )
            )
            val result = repository.downloadLoanSummary()

            _loanSummaryResult.postValue(
                when (result) {
                    is NetworkResponse.Success -> {
                        SyncResult(
                            success = MessageHolder(R.string.download_loan_summary_success)
                        )
                    }
                    is NetworkResponse.DefaultApiError -> {
                        Logger.e("SyncViewModel", "Result code: ${result.code}")
                        if (result.code == 511) {
                            SyncResult(
                                error = MessageHolder(R.string.token_expired)
                            )
                        } else {
                            SyncResult(
                                error = unknownError
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        SyncResult(
                            error = networkError.apply {
                                // Retry reruns the loan summary download.
                                action.clickCallback = { this@SyncViewModel.downloadLoanSummary() }
                            }
                        )
                    }
                    else -> {
                        SyncResult(
                            error = unknownError
                        )
                    }
                }
            )
        }
    }

    fun downloadLoanRepayments() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanRepaymentsResult.postValue(SyncResult(loading = true))
            // The response is mapped to one SyncResult, which is posted after the when.
            val result = when (val response = repository.downloadLoanRepayments()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_loan_repayments_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    // SESSION_TIME_OUT_CODE holds 511, so this matches the literal checks
                    // elsewhere.
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(error = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // apply's return value is discarded; the holder, now carrying this retry, is
                    // posted on the next line.
                    networkError.apply {
                        action.clickCallback = { downloadLoanRepayments() }
                    }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(error = unknownError)
            }
            _loanRepaymentsResult.postValue(result)
        }
    }

    fun downloadLoanPrincipalRepayments() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanPrincipalRepaymentsResult.postValue(SyncResult(loading = true))
            // Same mapping as downloadLoanRepayments, with the principal repayments stream and
            // success message.
            val result = when (val response = repository.downloadLoanPrincipalRepayments()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_loan_principal_repayments_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(error = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        action.clickCallback = { downloadLoanPrincipalRepayments() }
                    }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(error = unknownError)
            }
            _loanPrincipalRepaymentsResult.postValue(result)
        }
    }

    fun downloadLoanInterestRepayments() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanInterestRepaymentsResult.postValue(SyncResult(loading = true))
            // Same mapping for interest repayments: 511 gives token_expired, other api errors and
            // unmatched cases give unknownError.
            val result = when (val response = repository.downloadLoanInterestRepayments()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_loan_interest_repayments_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(error = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        action.clickCallback = { downloadLoanInterestRepayments() }
                    }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(error = unknownError)
            }
            _loanInterestRepaymentsResult.postValue(result)
        }
    }

    fun downloadLoanPenaltyCharges() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanPenaltyChargesResult.postValue(SyncResult(loading = true))
            // Same mapping for penalty charges, posting to loanPenaltyChargesResult.
            val result = when (val response = repository.downloadLoanPenaltyCharges()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_loan_penalty_charges_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(error = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        action.clickCallback = { downloadLoanPenaltyCharges() }
                    }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(
                    error = unknownError
                )
            }
            _loanPenaltyChargesResult.postValue(result)
        }
    }

    fun downloadServiceCharges() {
        viewModelScope.launch(Dispatchers.IO) {
            _serviceChargesResult.postValue(SyncResult(loading = true))
            // Same mapping for service charges; its retry reruns only this download.
            val result = when (val response = repository.downloadServiceCharges()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_service_charge_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(
                            error = MessageHolder(R.string.token_expired)
                        )
                    } else {
                        SyncResult(error = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        action.clickCallback = { downloadServiceCharges() }
                    }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(
                    error = unknownError
                )
            }
            _serviceChargesResult.postValue(result)
        }
    }

    fun downloadPenaltyTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            _penaltyTypeResult.postValue(SyncResult(loading = true))
            // Same mapping for penalty types, posting to penaltyTypeResult.
            val result = when (val response = repository.downloadPenaltyTypes()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        success = MessageHolder(R.string.download_penalty_types_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(error = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        action.clickCallback = { downloadPenaltyTypes() }
                    }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(error = unknownError)
            }
            _penaltyTypeResult.postValue(result)
        }
    }

    // Runs the download jobs on the IO dispatcher, posts their progress and result
    // to live data, and maps network responses to sync results.
    /**
     * Posts loading first and then exactly one final result to serviceChargeTypeResult.
     */
    fun downloadServiceChargeTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            _serviceChargeTypeResult.postValue(SyncResult(loading = true))

            val result = when (val response = repository.downloadServiceChargeTypes()) {
                is NetworkResponse.Success -> SyncResult(
                    success = MessageHolder(R.string.download_service_charge_types_success)
                )
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == 511)
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    else
                        SyncResult(error = unknownError)
                }
                is NetworkResponse.NetworkError -> {
                    // The callback is set directly on the shared holder's action; retry reruns
                    // this download.
                    networkError.action.clickCallback = { downloadServiceChargeTypes() }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(error = unknownError)
            }
            _serviceChargeTypeResult.postValue(result)
        }
    }

    internal fun downloadVoucher() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts loading for the voucher stream. On success, downloadCardAllocation posts the
            // final result instead of this method.
            _voucherDownloadResult.postValue(SyncResult(loading = true))
            val response = repository.downloadVoucher()
            when (response) {
                is NetworkResponse.Success -> {
                    // The vouchers downloaded, so card allocation starts in a new coroutine;
                    // nothing is posted here.
                    downloadCardAllocation()
                }
                is NetworkResponse.DefaultApiError -> {
                    _voucherDownloadResult.postValue(
                        if (response.code == 511)
                            SyncResult(error = MessageHolder(R.string.token_expired))
                        else
                            SyncResult(error = unknownError)
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // Retry reruns the voucher download, and card allocation follows again on
                    // success.
                    networkError.action.clickCallback = { downloadVoucher() }
                    _voucherDownloadResult.postValue(SyncResult(error = networkError))
                }
                else -> {
                    _voucherDownloadResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

    internal fun downloadCardAllocation() {
        viewModelScope.launch(Dispatchers.IO) {
            // No loading is posted here, because downloadVoucher already did. Success posts
            // download_voucher_success as the outcome of the whole voucher download.
            val result = when (val response = repository.getCardAllocation()) {
                is NetworkResponse.Success -> SyncResult(
                    success = MessageHolder(R.string.download_voucher_success)
                )
                is NetworkResponse.DefaultApiError ->
                    if (response.code == 511)
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    else
                        SyncResult(error = unknownError)
                is NetworkResponse.NetworkError -> {
                    // Retry repeats only card allocation, not the voucher download.
                    networkError.action.clickCallback = { downloadCardAllocation() }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(error = unknownError)
            }
            _voucherDownloadResult.postValue(result)
        }
    }

    fun downloadPastMonthVouchers() {
        viewModelScope.launch(Dispatchers.IO) {
            _vouchersPastMonthDownloadResult.postValue(SyncResult(loading = true))

            // Past-month vouchers go to their own stream, with download_voucher_success on success
            // and the usual 511 and unknownError mapping.
            val result = when (val response = repository.downloadPastMonthVouchers()) {
                is NetworkResponse.Success -> SyncResult(
                    success = MessageHolder(R.string.download_voucher_success)
                )
                is NetworkResponse.DefaultApiError ->
                    if (response.code == 511)
                        SyncResult(error = MessageHolder(R.string.token_expired))
                    else
                        SyncResult(error = unknownError)
                is NetworkResponse.NetworkError -> {
                    networkError.action.clickCallback = { downloadPastMonthVouchers() }
                    SyncResult(error = networkError)
                }
                else -> SyncResult(error = unknownError)
            }
            _vouchersPastMonthDownloadResult.postValue(result)
        }
    }

    fun downloadPastMonthRedemptions() {
        viewModelScope.launch(Dispatchers.IO) {
          // Any exception thrown in this block is caught and its stack trace printed. Nothing
          // further is posted afterward, so the stream may keep its loading value.
          try {
              _redemptionPastMonthDownloadResult.postValue(SyncResult(loading = true))

              // Success posts download_voucher_success on the redemptions stream; an Empty
              // response lands on unknownError.
              val result = when (val response = repository.downloadPastMonthRedemptions()) {
                  is NetworkResponse.Success -> SyncResult(
                      success = MessageHolder(R.string.download_voucher_success)
                  )
                  is NetworkResponse.DefaultApiError ->
                      if (response.code == 511)
                          SyncResult(error = MessageHolder(R.string.token_expired))
                      else
                          SyncResult(error = unknownError)
                  is NetworkResponse.NetworkError -> {
                      networkError.action.clickCallback = { downloadPastMonthRedemptions() }
                      SyncResult(error = networkError)
                  }
                  else -> SyncResult(error = unknownError)
              }
              _redemptionPastMonthDownloadResult.postValue(result)
          }catch (e:Exception) {
              e.printStackTrace();
          }
        }
    }

    fun downloadCrops() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same try structure as downloadPastMonthRedemptions: an exception after loading
            // leaves cropResult at loading and prints the trace.
            try {
                _cropResult.postValue(SyncResult(loading = true))

                val result = when (val response = repository.downloadCrops()) {
                    is NetworkResponse.Success -> SyncResult(
                        success = MessageHolder(R.string.crops_dwonloaded_successful)
                    )
                    is NetworkResponse.DefaultApiError ->
                        if (response.code == 511)
                            SyncResult(error = MessageHolder(R.string.token_expired))
                        else
                            SyncResult(error = unknownError)
                    is NetworkResponse.NetworkError -> {
                        // Retry reruns the crop download.
                        networkError.action.clickCallback = { downloadCrops() }
                        SyncResult(error = networkError)
                    }
                    else -> SyncResult(error = unknownError)
                }

                _cropResult.postValue(result)
            }catch (e :Exception) {
                e.printStackTrace()
            }
        }
    }
    private fun getCurrentServer(): String {
        // Returns the stored server_address_key, or TRAINING when the key is absent. The elvis
        // covers getString's nullable String? return type.
        return sharedPref.getString("server_address_key", "TRAINING") ?: "TRAINING"
    }
}
