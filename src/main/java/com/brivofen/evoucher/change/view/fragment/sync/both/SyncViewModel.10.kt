package com.brivofen.evoucher.change.view.fragment.sync.both

import androidx.lifecycle.LiveData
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
import kotlinx.coroutines.launch

// Loads loan interest rates, loan settings, penalty settings, transactions, balances and summaries
// in the background and posts the outcome of each to its live data.
class SyncViewModel(private val repository: SyncRepository) : ViewModel() {
    /**
     * This holder is shared and never given an action, so it is reused for every non-network,
     * non-511 failure.
     */
    private val unknownError = MessageHolder(R.string.unknown_error)
    /**
     * This is a single shared instance. Each network failure below uses `apply` to overwrite its
     * click callback, so retry runs only whichever download failed last.
     */
    private val networkError = MessageHolder(R.string.no_internet_error)
            .setActionMessage(R.string.retry)

    /* Loan Setting Download */
    private val _loanSettingDownloadResult = MutableLiveData<SyncResult>()
    val loanSettingDownloadResult: LiveData<SyncResult>
        get() = _loanSettingDownloadResult

    /* Loan Balances Download */
    private val _loanBalancesResult = MutableLiveData<SyncResult>()
    val loanBalancesResult: LiveData<SyncResult>
        get() = _loanBalancesResult

    /* Loan Summary Download */
    private val _loanSummaryResult = MutableLiveData<SyncResult>()
    val loanSummaryResult: LiveData<SyncResult>
        get() = _loanSummaryResult

    /**
     * This is the first step of a chain: interest rates, then depend logic, then penalty settings,
     * then transactions. Each step starts the next only on success, in a new coroutine. Any
     * failure posts an error to `loanSettingDownloadResult` and stops the chain. Only the last
     * step posts success. No progress value is posted for this chain.
     */
    internal fun downloadLoanInterestRate() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.downloadLoanInterestRates()) {
                is NetworkResponse.Success -> downloadLoanSettingDependLogic()
                is NetworkResponse.DefaultApiError -> {
                    // Status 511 is treated as an expired token, not a generic API error. Every
                    // call in this class maps it the same way.
                    if (result.code == 511) {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                errorHolder = MessageHolder(R.string.token_expired)
                            )
                        )
                    } else {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                errorHolder = unknownError
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            errorHolder = networkError.apply {
                                // Retry restarts from this step, not from the interest-rate
                                // download. It relies on any earlier steps' data having already
                                // been stored.
                                action.setClickCallback { this@SyncViewModel.downloadLoanInterestRate() }
                            }
                        )
                    )
                }
                else -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            errorHolder = unknownError
                        )
                    )
                }
            }
        }
    }

    /**
     * This can be called on its own to resume the chain from this step. Later steps still run on
     * success.
     */
    internal fun downloadLoanSettingDependLogic() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.downloadLoanSettingDependLogic()) {
                is NetworkResponse.Success -> downloadLoanPenaltySettings()
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                errorHolder = MessageHolder(R.string.token_expired)
                            )
                        )
                    } else {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                errorHolder = unknownError
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            errorHolder = networkError.apply {
                                action.setClickCallback { this@SyncViewModel.downloadLoanSettingDependLogic() }
                            }
                        )
                    )
                }
                else -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            errorHolder = unknownError
                        )
                    )
                }
            }
        }
    }

    /**
     * Like the step above, this starts the transaction download on success. Errors go to the same
     * live data as the whole loan setting chain.
     */
    internal fun downloadLoanPenaltySettings() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.downloadLoanPenaltySettings()) {
                is NetworkResponse.Success -> {
                    downloadLoanTransaction()
                }
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                errorHolder = MessageHolder(R.string.token_expired)
                            )
                        )
                    } else {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                errorHolder = unknownError
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            errorHolder = networkError.apply {
                                action.setClickCallback { this@SyncViewModel.downloadLoanPenaltySettings() }
                            }
                        )
                    )
                }
                else -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            errorHolder = unknownError
                        )
                    )
                }
            }
        }
    }

    /**
     * This is the final step, and the only place `download_loan_success` is posted.
     */
    private fun downloadLoanTransaction() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.downloadLoanTransaction()) {
                is NetworkResponse.Success -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            successHolder = MessageHolder(R.string.download_loan_success)
                        )
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                errorHolder = MessageHolder(R.string.token_expired)
                            )
                        )
                    } else {
                        _loanSettingDownloadResult.postValue(
                            SyncResult(
                                errorHolder = unknownError
                            )
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            errorHolder = networkError.apply {
                                action.setClickCallback { this@SyncViewModel.downloadLoanTransaction() }
                            }
                        )
                    )

                }
                else -> {
                    _loanSettingDownloadResult.postValue(
                        SyncResult(
                            errorHolder = unknownError
                        )
                    )
                }
            }
        }
    }

    /**
     * This posts a progress state and then the result. `postValue` is used because this runs on
     * the IO dispatcher. If both values are posted before the main thread handles the first, only
     * the result is delivered.
     */
    fun downloadLoanBalances() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanBalancesResult.postValue(
                SyncResult(
                    showProgress = true
                )
            )

            val result = repository.downloadLoanBalances()
            _loanBalancesResult.postValue(
                when (result) {
                    is NetworkResponse.Success -> {
                        SyncResult(
                            successHolder = MessageHolder(R.string.download_loan_balances_success)
                        )
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // The raw code is logged because the user sees only a generic or
                        // token-expired message.
                        Logger.e("SyncViewModel", "Result code: ${result.code}")
                        if (result.code == 511) {
                            SyncResult(
                                errorHolder = MessageHolder(R.string.token_expired)
                            )
                        } else {
                            SyncResult(
                                errorHolder = unknownError
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        SyncResult(
                            errorHolder = networkError.apply {
                                // This mutates the shared holder. A loan summary failure posted
                                // later replaces this retry callback.
                                action.setClickCallback { this@SyncViewModel.downloadLoanBalances() }
                            }
                        )
                    }
                    else -> {
                        // Any other response type falls back to the generic message with no retry
                        // action.
                        SyncResult(
                            errorHolder = unknownError
                        )
                    }
                }
            )
        }
    }

    /**
     * This follows the same pattern as `downloadLoanBalances`, but uses its own live data and
     * success message.
     */
    fun downloadLoanSummary() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanSummaryResult.postValue(
                SyncResult(
                    showProgress = true
                )
            )
            val result = repository.downloadLoanSummary()

            _loanSummaryResult.postValue(
                when (result) {
                    is NetworkResponse.Success -> {
                        SyncResult(
                            successHolder = MessageHolder(R.string.download_loan_summary_success)
                        )
                    }
                    is NetworkResponse.DefaultApiError -> {
                        Logger.e("SyncViewModel", "Result code: ${result.code}")
                        if (result.code == 511) {
                            SyncResult(
                                errorHolder = MessageHolder(R.string.token_expired)
                            )
                        } else {
                            SyncResult(
                                errorHolder = unknownError
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        SyncResult(
                            errorHolder = networkError.apply {
                                // The retry callback repeats the whole summary download, including
                                // a new progress state.
                                action.setClickCallback { this@SyncViewModel.downloadLoanSummary() }
                            }
                        )
                    }
                    else -> {
                        SyncResult(
                            errorHolder = unknownError
                        )
                    }
                }
            )
        }
    }
}
