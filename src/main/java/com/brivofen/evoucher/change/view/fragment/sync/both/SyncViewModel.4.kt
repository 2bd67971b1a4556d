package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drives three uploads. Each upload posts its outcome to its own result LiveData and its progress
 * to its own Triple, with a fixed code per upload: 20, 16 and 10.
 */
@HiltViewModel
class SyncViewModel @Inject constructor(
    private val repository: SyncRepository,
    @ApplicationContext private val appContext: Context,
    private val unknownError: MessageHolder,
    private val networkError: MessageHolder
) : ViewModel() {

    private val _loanUploadResult = MutableLiveData<SyncResult>()

    // Daily input-balance upload
    private val _uploadInputBalancesResult = MutableLiveData<SyncResult>()

    // Live progress for daily input-balance upload  →  (code, label, visible)
    internal val _inputBalancesProgress = MutableLiveData<Triple<Int, String, Boolean>>()

    // == input balance upload =======
    private val _uploadInputBalanceResult = MutableLiveData<SyncResult>()

    // Live progress for input-balance upload  →  (code, label, visible)
    internal val _inputBalanceProgress = MutableLiveData<Triple<Int, String, Boolean>>()

    // Live progress for loan repayment upload  →  (code, label, visible)
    internal val _loanProgress = MutableLiveData<Triple<Int, String, Boolean>>()

    fun uploadInputBalances() {
        // These counters are created fresh on every call, so a retry started from the error action
        // counts from zero again.
        var successCount = 0
        var failCount = 0
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted before the repository call so the UI can react before any network
            // work starts.
            _uploadInputBalancesResult.postValue(SyncResult(loading = true))
            _inputBalancesProgress.postValue(Triple(20, "Starting daily input balance upload...", true))

            // The callback runs once per uploaded item. It tallies successes and failures and
            // relays each item's message under code 20 with the progress kept visible.
            when (val res = repository.uploadInputBalances(appContext) { _, _, _, isSuccess, message ->
                if (isSuccess) successCount++ else failCount++
                _inputBalancesProgress.postValue(Triple(20, message, true))
            }) {
                is NetworkResponse.Success -> {
                    val hasUnknown = res.body.any { it.status == 0 }
                    // The verdict here rests on the failures counted by the callback, not on the
                    // response body. One failed item turns a Success response into the generic
                    // error.
                    if (failCount > 0) {
                        _uploadInputBalancesResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadInputBalancesResult.postValue(
                            SyncResult(message = MessageHolder(R.string.upload_daily_input_balance_success))
                        )
                        _inputBalancesProgress.postValue(Triple(20, "Done", true))
                        // The "Done" label stays visible for 1.2 s before it is hidden. postValue
                        // is used because this coroutine runs on Dispatchers.IO.
                        delay(1200)
                        _inputBalancesProgress.postValue(Triple(20, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    // HTTP 511 maps to the token-expired message. Every other API error code gets
                    // the generic message.
                    _uploadInputBalancesResult.postValue(
                        if (res.code == 511) SyncResult(error = MessageHolder(R.string.token_expired))
                        else SyncResult(error = MessageHolder(R.string.unknown_error_text))
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // The retry action calls this method again, so a retry restarts from the
                    // loading state.
                    _uploadInputBalancesResult.postValue(
                        SyncResult(error = networkError.also { it.action.setClickCallback { uploadInputBalances() } })
                    )
                }

                is NetworkResponse.Empty -> {
                    _uploadInputBalancesResult.postValue(
                        SyncResult(message = MessageHolder(R.string.already_sync))
                    )
                    // When there is nothing to send, the sync message goes out first. The progress
                    // is hidden 500 ms later.
                    delay(500)
                    _inputBalancesProgress.postValue(Triple(20, "Nothing to upload", false))
                }

                else -> {
                    // This catches any other NetworkResponse type.
                    _uploadInputBalancesResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

    /**
     * This mirrors uploadInputBalances but uses code 16 and its own result and progress LiveData.
     */
    fun uploadInputBalance() {
        var successCount = 0
        var failCount = 0
        viewModelScope.launch(Dispatchers.IO) {
            _uploadInputBalanceResult.postValue(SyncResult(loading = true))
            _inputBalanceProgress.postValue(Triple(16, "Starting input balance upload...", true))

            when (val res = repository.uploadInputBalance(appContext) { _, _, _, isSuccess, message ->
                if (isSuccess) successCount++ else failCount++
                _inputBalanceProgress.postValue(Triple(16, message, true))
            }) {
                is NetworkResponse.Success -> {
                    val hasUnknown = res.body.any { it.status == 0 }
                    // Failures counted by the callback decide the outcome, as in
                    // uploadInputBalances.
                    if (failCount > 0) {
                        _uploadInputBalanceResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadInputBalanceResult.postValue(
                            SyncResult(message = MessageHolder(R.string.upload_input_balance_success))
                        )
                        _inputBalanceProgress.postValue(Triple(16, "Done", true))
                        // The "Done" label stays visible for 1.2 s before it is hidden.
                        delay(1200)
                        _inputBalanceProgress.postValue(Triple(16, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    // HTTP 511 means the token expired. Other codes get the generic message.
                    _uploadInputBalanceResult.postValue(
                        if (res.code == 511) SyncResult(error = MessageHolder(R.string.token_expired))
                        else SyncResult(error = MessageHolder(R.string.unknown_error_text))
                    )
                }

                is NetworkResponse.NetworkError -> {
                    _uploadInputBalanceResult.postValue(
                        SyncResult(error = networkError.also { it.action.setClickCallback { uploadInputBalance() } })
                    )
                }

                is NetworkResponse.Empty -> {
                    _uploadInputBalanceResult.postValue(
                        SyncResult(message = MessageHolder(R.string.already_sync))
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
        viewModelScope.launch(Dispatchers.IO) {
            _loanProgress.postValue(Triple(10, "Starting repayment upload...", true))

            when (val res = repository.uploadLoan(appContext)) {
                is NetworkResponse.Success -> {
                    val hasUnknown = res.body.any { it.status == 0 }
                    // Unlike the balance uploads, this outcome comes from the response body. Any
                    // item whose status is 0 makes the whole upload report the generic error.
                    if (hasUnknown) {
                        _loanUploadResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _loanUploadResult.postValue(
                            SyncResult(message = MessageHolder(R.string.upload_loan_success))
                        )
                        _loanProgress.postValue(Triple(10, "Done", true))
                        // The "Done" label stays visible for 1.2 s before it is hidden.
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
                    _loanUploadResult.postValue(
                        SyncResult(error = networkError.also { it.action.setClickCallback { uploadLoan() } })
                    )
                }

                is NetworkResponse.Empty -> {
                    _loanUploadResult.postValue(
                        SyncResult(message = MessageHolder(R.string.already_sync))
                    )
                    // The sync message goes out first, and the progress is hidden 500 ms later.
                    delay(500)
                    _loanProgress.postValue(Triple(10, "Nothing to upload", false))
                }

                else -> {
                    _loanUploadResult.postValue(SyncResult(error = unknownError))
                }
            }
        }
    }

}
