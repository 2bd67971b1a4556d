package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.view.fragment.sync.SyncItem
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncViewModel(
    private val repository: SyncRepository,
    private val sharedPref: SharedPreferences,
    private val unknownError: MessageHolder,
    private val networkError: MessageHolder,
    private val appContext: Context
) : ViewModel() {

    /**
     * Holds the final outcome of a customer upload, starting with a loading state.
     */
    private val _customerUploadResult = MutableLiveData<SyncResult>()
    /**
     * Progress as (sync event code, status text, visible flag).
     */
    internal val _customerProgress = MutableLiveData<Triple<Int, String, Boolean>>()
    val commissionProgress: LiveData<Triple<Int, String, Boolean>> = _commissionProgress
    val redemptionProgress: LiveData<Triple<Int, String, Boolean>> = _redemptionProgress

    // Helper function to toggle auto sync
    fun autoSyncChanged() {
        // Toggles the flag. When the key is absent, the first call turns it on, which matches the
        // false default read elsewhere.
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
    fun getAutoSyncValue(): Boolean {
        // An absent key reads as off.
        return sharedPref.getBoolean("AUTO_SYNC", false)
    }

    /**
     * Entries with itemType = 0 and syncEvent = -1 are the Upload and Download headers, and each
     * header comes before its own items. The MFI role gets customer, voucher and loan items.
     */
    fun getSyncItems(): List<SyncItem> {
        return if (repository.isRoleMFI()) {
            arrayListOf(
                SyncItem(R.string.upload, R.string.upload, itemType = 0, syncEvent = -1),
                SyncItem(
                    R.string.upload_customer_title,
                    R.string.upload_customer_detail,
                    syncEvent = 7
                ),
                SyncItem(
                    R.string.upload_voucher_title,
                    R.string.upload_voucher_detail,
                    syncEvent = 8
                ),
                SyncItem(R.string.upload_input_title, R.string.upload_input_detail, syncEvent = 9),
                SyncItem(R.string.upload_loan_title, R.string.upload_loan_detail, syncEvent = 10),
                SyncItem(R.string.upload_photo_title, R.string.upload_photo_detail, syncEvent = 12),
                SyncItem(
                    R.string.upload_commission_title,
                    R.string.upload_commission_detail,
                    syncEvent = 14
                ),
                SyncItem(
                    R.string.upload_loan_summary_title,
                    R.string.upload_loan_summary_description,
                    syncEvent = 23
                ),
                SyncItem(
                    R.string.upload_loan_balances_title,
                    R.string.upload_loan_balances_description,
                    syncEvent = 22
                ),
                SyncItem(
                    R.string.upload_loan_repayments_title,
                    R.string.upload_loan_repayments_description,
                    syncEvent = 24
                ),
                SyncItem(
                    R.string.upload_loan_principal_repayments_title,
                    R.string.upload_loan_principal_repayments_description,
                    syncEvent = 25
                ),
                SyncItem(
                    R.string.upload_loan_interest_repayments_title,
                    R.string.upload_loan_interest_repayments_description,
                    syncEvent = 26
                ),
                SyncItem(
                    R.string.upload_loan_penalty_charges_title,
                    R.string.upload_loan_penalty_charges_description,
                    syncEvent = 34
                ),
                SyncItem(R.string.download, R.string.download, itemType = 0, syncEvent = -1),
                SyncItem(
                    R.string.download_setting_title,
                    R.string.download_setting_detail,
                    syncEvent = 1
                ),
                SyncItem(R.string.download_input_title, R.string.download_input_detail, syncEvent = 4),
                SyncItem(R.string.ommodity_price, R.string.download_all_commodity_price, syncEvent = 36),
                SyncItem(
                    R.string.download_customer_title,
                    R.string.download_customer_detail,
                    syncEvent = 2
                ),
                SyncItem(R.string.download_voucher_title, R.string.download_voucher_detail, syncEvent = 3),
                SyncItem(R.string.download_loan_title, R.string.download_loan_detail, syncEvent = 5),
                SyncItem(R.string.vouchers_, R.string.download_past_month_vouchers, syncEvent = 17),
                SyncItem(R.string.download_crops_, R.string.download_all_crops_, syncEvent = 19),
                SyncItem(R.string.upload_loan_summary_title, R.string.download_loan_summary_description, syncEvent = 28),
                SyncItem(R.string.upload_loan_balances_title, R.string.download_loan_balances_description, syncEvent = 27),
                SyncItem(R.string.upload_loan_repayments_title, R.string.download_loan_repayments_description, syncEvent = 29),
                SyncItem(R.string.upload_loan_principal_repayments_title, R.string.download_loan_principal_repayments_description, syncEvent = 30),
                SyncItem(R.string.upload_loan_interest_repayments_title, R.string.download_loan_interest_repayments_description, syncEvent = 31),
                SyncItem(R.string.upload_loan_penalty_charges_title, R.string.download_loan_penalty_charges_description, syncEvent = 32),
            )
        } else {
            // The non-MFI list swaps the loan and customer items for input-balance and redemption
            // items. It shares codes 9, 14, 1, 4, 36 and 19 with the MFI list.
            arrayListOf(
                SyncItem(R.string.upload, R.string.upload, itemType = 0, syncEvent = -1),
                SyncItem(R.string.download_input_balance, R.string.upload_input_balance, syncEvent = 16),
                SyncItem(R.string.daily_input_balance, R.string.upload_daily_input_balance, syncEvent = 20),
                SyncItem(R.string.upload_input_title, R.string.upload_input_detail, syncEvent = 9),
                SyncItem(R.string.upload_redemption_title, R.string.upload_redemption_detail, syncEvent = 13),
                SyncItem(
                    R.string.upload_commission_title,
                    R.string.upload_commission_detail,
                    syncEvent = 14
                ),
                SyncItem(R.string.download, R.string.download, itemType = 0, syncEvent = -1),
                SyncItem(
                    R.string.download_setting_title,
                    R.string.download_setting_detail,
                    syncEvent = 1
                ),
                SyncItem(R.string.download_input_title, R.string.download_input_detail, syncEvent = 4),
                SyncItem(R.string.ommodity_price, R.string.download_all_commodity_price, syncEvent = 36),
                SyncItem(R.string.download_redemption_, R.string.download_past_month_redemptions, syncEvent = 18),
                SyncItem(R.string.download_crops_, R.string.download_all_crops_, syncEvent = 19),
                SyncItem(R.string.download_input_balance, R.string.download_all_input_balance, syncEvent = 6),
                SyncItem(R.string.daily_input_balance, R.string.download_daily_input_balance, syncEvent = 21)
            )
        }
    }

    fun uploadCustomer() {
        // These locals are new on every call and are captured by the callback, so counts never
        // carry over between runs.
        var progressString = ""
        var failedCount = 0
        var successCount = 0
        viewModelScope.launch(Dispatchers.IO) {
            // postValue rather than setValue, because this coroutine runs on the IO dispatcher and
            // not the main thread.
            _customerUploadResult.postValue(SyncResult(isLoading = true))
            // The first value, 7, is the same code as the customer-upload item's syncEvent. The
            // Boolean marks the progress row as visible.
            _customerProgress.postValue(Triple(7, "Starting farmer upload...", true))
            // The callback fires once per customer. Only the success flag and message are used,
            // and each message replaces the progress text.
            var responses = repository.uploadCustomer(appContext) { _, _, _, isSuccess, message ->
                // Count each uploaded customer and report the repository's progress text
                if (isSuccess) successCount++ else failedCount++
                progressString = message
                _customerProgress.postValue(Triple(7, progressString, true))
            }
            when (responses) {
                is NetworkResponse.Success -> {
                    val hasFailedStatus = responses.body.any { it.status == 0 }
                    // The result is judged by the per-customer callback count, not the response
                    // body. One failed customer turns the whole run into an error message, and the
                    // progress row is not hidden on this path.
                    if (failedCount > 0) {
                        _customerUploadResult.postValue(
                            SyncResult(
                                MessageHolder(R.string.unknown_error_text)
                            )
                        )
                    } else {
                        _customerUploadResult.postValue(
                            SyncResult(
                                finalMessage = MessageHolder(R.string.upload_customer_success)
                            )
                        )
                        _customerProgress.postValue(Triple(7, "Done", true))
                        // Leaves "Done" visible for 1.2 s before hiding the row. The suspend is
                        // cancelled with viewModelScope if the ViewModel is cleared first.
                        kotlinx.coroutines.delay(1200)
                        _customerProgress.postValue(Triple(7, "", false))
                    }
                }
                is NetworkResponse.ApiError -> {
                    // Code 511 is reported as an expired token. Every other API error code gets
                    // the generic error text.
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
                                // Sets the retry callback on the injected networkError holder
                                // itself, so a retry runs uploadCustomer again and each network
                                // failure replaces the previous callback.
                                action.setClickCallback { uploadCustomer() }
                            }
                        )
                    )
                }
                is NetworkResponse.Empty -> {
                    _customerUploadResult.postValue(
                        SyncResult(
                            finalMessage = MessageHolder(R.string.already_sync)
                        )
                    )
                    // Empty means nothing was pending. After 0.5 s the row shows "Nothing to
                    // upload" with the visible flag already false.
                    kotlinx.coroutines.delay(500)
                    _customerProgress.postValue(Triple(7, "Nothing to upload", false))
                }
                else -> {
                    // Covers any other NetworkResponse subtype with the injected unknownError
                    // holder.
                    _customerUploadResult.postValue(
                        SyncResult(
                            unknownError
                        )
                    )
                }
            }
        }
    }

}
