package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the voucher, input price and loan uploads, each on Dispatchers.IO with its own result and
 * progress LiveData. Because the work is off the main thread, every update goes through postValue.
 */
class SyncViewModel(
    private val repository: SyncRepository,
    private val appContext: Context
) : ViewModel() {

    private val _voucherUploadResult = MutableLiveData<SyncResult>()
    private val _inputUploadResult = MutableLiveData<SyncResult>()
    private val _loanUploadResult = MutableLiveData<SyncResult>()

    /**
     * The first value is a fixed number per category (8, 9 or 10). The second is the status text.
     * The third is true while the upload is shown as running.
     */
    private val _voucherProgress = MutableLiveData<Triple<Int, String, Boolean>>()
    private val _inputPriceProgress = MutableLiveData<Triple<Int, String, Boolean>>()
    private val _loanProgress = MutableLiveData<Triple<Int, String, Boolean>>()

    private val unknownError = MessageHolder(R.string.unknown_error_text)
    private val networkError = MessageHolder(R.string.no_internet_connection)

    fun uploadVoucher() {
        viewModelScope.launch(Dispatchers.IO) {
            _voucherUploadResult.postValue(SyncResult(loading = true))
            _voucherProgress.postValue(Triple(8, "Starting voucher upload...", true))
            var successCount = 0
            var failedCount = 0
            // The callback runs once per item and keeps its own success and failure counts. For
            // example, current 3 of total 4 gives 75%. Float division by zero does not throw: 0/0
            // gives NaN, and toInt() turns that into 0.
            when (val result = repository.uploadVoucher(appContext) { current, total, _, isSuccess, _ ->
                // Count each uploaded item and report progress
                if (isSuccess) successCount++ else failedCount++
                val percent = ((current.toFloat() / total.toFloat()) * 100).toInt()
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
                    data.forEach {
                        if (it.status == 0) {
                            status = false
                            return@forEach
                        }
                    }
                    // The outcome depends only on the failure count from the callback. A single
                    // failed item reports the generic error.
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
                        // Keeps "Done" on screen for 1.2 s before the progress is cleared below.
                        delay(1200)
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    Logger.e("SyncViewModel", "Result Code : ${result.code}")
                    // A 511 code is reported as an expired token. Any other code gets the generic
                    // message.
                    if (result.code == 511)
                        _voucherUploadResult.postValue(SyncResult(error = MessageHolder(R.string.token_expired)))
                    else
                        _voucherUploadResult.postValue(SyncResult(error = MessageHolder(R.string.unknown_error_text)))
                    return@launch
                }

                is NetworkResponse.NetworkError -> {
                    // Sets the retry action on the shared networkError holder. Each network
                    // failure replaces the callback left by an earlier call, from this method or
                    // another.
                    _voucherUploadResult.postValue(
                        SyncResult(
                            error = networkError.apply { action.clickCallback = { uploadVoucher() } }
                        )
                    )
                    return@launch
                }

                is NetworkResponse.Empty -> {
                    // No pending data counts as a success, shown as already synced.
                    _voucherUploadResult.postValue(
                        SyncResult(
                            success = MessageHolder(R.string.already_sync)
                        )
                    )
                    // Waits half a second before marking the progress as idle with "Nothing to
                    // upload".
                    delay(500)
                    _voucherProgress.postValue(Triple(8, "Nothing to upload", false))
                    return@launch
                }

                else -> {
                    _voucherUploadResult.postValue(SyncResult(error = unknownError))
                    return@launch
                }
            }

            // Only reached after a fully successful upload, because every other branch returns
            // early.
            _voucherProgress.postValue(Triple(8, "", false))
        }
    }

    fun uploadInputPrice() {
        viewModelScope.launch(Dispatchers.IO) {
            _inputUploadResult.postValue(SyncResult(loading = true))
            _inputPriceProgress.postValue(Triple(9, "Starting input price upload...", true))
            var successCount = 0
            var failedCount = 0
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
                    // Same rule as the voucher upload: any failed item counted by the callback
                    // makes the whole upload an error.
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
                        _inputPriceProgress.postValue(Triple(9, "Done", true))
                        delay(1200)
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    // The input price upload does not log the code before mapping it, unlike the
                    // voucher upload.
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

    fun uploadLoan() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanUploadResult.postValue(SyncResult(loading = true))
            _loanProgress.postValue(Triple(10, "Starting loan upload...", true))
            var successCount = 0
            var failedCount = 0
            // Loan transactions go first. Repayments follow only when no item failed or there was
            // nothing to upload.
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
                    if (failedCount > 0) {
                        _loanUploadResult.postValue(
                            SyncResult(
                                error = MessageHolder(R.string.unknown_error_text)
                            )
                        )
                    } else {
                        // This method posts no success and no final progress reset of its own.
                        // Those are left to uploadLoanRepayment.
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
                    // An empty transaction upload still moves on to repayments.
                    uploadLoanRepayment()
                }

                else -> _loanUploadResult.postValue(SyncResult(error = unknownError))
            }
        }
    }

}
