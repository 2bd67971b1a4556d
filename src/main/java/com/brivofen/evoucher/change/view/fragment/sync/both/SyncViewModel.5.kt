package com.brivofen.evoucher.change.view.fragment.sync.both

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity
import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs three independent uploads: loan balances, loan summary and loan repayments. Each one posts
 * progress as a Triple of (upload tag, message, visible) and posts one SyncResult to its own
 * result stream.
 */
class SyncViewModel(private val repository: SyncRepository) : ViewModel() {

    fun uploadLoanBalances() {
        // The counters are created fresh on each call and captured by the per-record callback. On
        // a Success response only errorCount decides the outcome, and successCount never changes
        // it.
        var errorCount = 0
        var successCount = 0

        // This runs on Dispatchers.IO, off the main thread, so every LiveData update uses
        // postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            _loanBalancesProgress.postValue(
                Triple(UPLOAD_LOAN_BALANCES_PROGRESS, "Starting loan balances upload...", true)
            )
            // Counts each uploaded record and reports its progress
            val resultHandle: (Int, Int, LoanBalancesEntity, Boolean, String) -> Unit =
                { _, _, _, isSuccess, message ->
                    if (isSuccess) successCount++ else errorCount++
                    _loanBalancesProgress.postValue(
                        Triple(UPLOAD_LOAN_BALANCES_PROGRESS, message, true)
                    )
                }
            // errorCount is read only after this call returns, so only callbacks made before the
            // return count toward the outcome.
            when (val res = repository.uploadLoanBalances(appContext, resultHandle)) {
                is NetworkResponse.Success -> {
                    res.body.any { it.status == 0 }

                    // A Success response still becomes an error if even one record failed. For
                    // example, 9 successes and 1 failure show unknown_error_text, not
                    // upload_loan_success.
                    if (errorCount > 0) {
                        _uploadLoanBalancesResult.postValue(
                            SyncResult(visibleError = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanBalancesResult.postValue(
                            SyncResult(
                                visibleMessage = MessageHolder(R.string.upload_loan_success)
                            )
                        )
                        
                        // "Done" is posted with visible=true so it stays on screen. The 1200 ms
                        // delay keeps it readable before the indicator is hidden with an empty
                        // message.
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
                    // Code 511 is the only API error shown as an expired token. Every other code
                    // falls back to the generic error text.
                    val s = if (res.code == 511) {
                        SyncResult(visibleError = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(visibleError = MessageHolder(R.string.unknown_error_text))
                    }
                    _uploadLoanBalancesResult.postValue(s)
                }

                is NetworkResponse.NetworkError -> {
                    // Retry calls this same method again, which restarts the whole upload with new
                    // counters.
                    networkError.action.setClickCallback { uploadLoanBalances() }
                    val s = SyncResult(
                        visibleError = networkError
                    )
                    _uploadLoanBalancesResult.postValue(s)
                }

                is NetworkResponse.Empty -> {
                    val s = SyncResult(
                        visibleMessage = MessageHolder(R.string.already_sync)
                    )
                    _uploadLoanBalancesResult.postValue(s)
                    // The result is posted first. The progress indicator is hidden 500 ms later
                    // with "Nothing to upload".
                    delay(500)
                    _loanBalancesProgress.postValue(
                        Triple(UPLOAD_LOAN_BALANCES_PROGRESS, "Nothing to upload", false)
                    )
                }

                else -> {
                    // Any other response type is reported as unknownError.
                    _uploadLoanBalancesResult.postValue(SyncResult(visibleError = unknownError))
                }
            }
        }
    }

    /**
     * Same flow as uploadLoanBalances, tagged with UPLOAD_LOAN_SUMMARY_PROGRESS.
     */
    fun uploadLoanSummary() {
        var errorCount = 0
        var successCount = 0

        viewModelScope.launch(Dispatchers.IO) {
            _loanSummaryProgress.postValue(
                Triple(UPLOAD_LOAN_SUMMARY_PROGRESS, "Starting loan summary upload...", true)
            )
            // Counts each uploaded record and reports its progress
            val resultHandle: (Int, Int, LoanSummaryEntity, Boolean, String) -> Unit =
                { _, _, _, isSuccess, message ->
                    if (isSuccess) successCount++ else errorCount++
                    _loanSummaryProgress.postValue(
                        Triple(UPLOAD_LOAN_SUMMARY_PROGRESS, message, true)
                    )
                }
            when (val res = repository.uploadLoanSummary(appContext, resultHandle)) {
                is NetworkResponse.Success -> {
                    res.body.any { it.status == 0 }

                    // A single failed record makes the whole upload an error, even on a Success
                    // response.
                    if (errorCount > 0) {
                        _uploadLoanSummaryResult.postValue(
                            SyncResult(visibleError = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanSummaryResult.postValue(
                            SyncResult(
                                visibleMessage = MessageHolder(R.string.upload_loan_success)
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
                    // Code 511 means an expired token. All other codes show the generic error.
                    val s = if (res.code == 511) {
                        SyncResult(visibleError = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(visibleError = MessageHolder(R.string.unknown_error_text))
                    }
                    _uploadLoanSummaryResult.postValue(s)
                }

                is NetworkResponse.NetworkError -> {
                    // Retry reruns this upload from the start with fresh counters.
                    networkError.action.setClickCallback { uploadLoanSummary() }
                    val s = SyncResult(
                        visibleError = networkError
                    )
                    _uploadLoanSummaryResult.postValue(s)
                }

                is NetworkResponse.Empty -> {
                    val s = SyncResult(
                        visibleMessage = MessageHolder(R.string.already_sync)
                    )
                    _uploadLoanSummaryResult.postValue(s)
                    delay(500)
                    _loanSummaryProgress.postValue(
                        Triple(UPLOAD_LOAN_SUMMARY_PROGRESS, "Nothing to upload", false)
                    )
                }

                else -> {
                    _uploadLoanSummaryResult.postValue(SyncResult(visibleError = unknownError))
                }
            }
        }
    }

    /**
     * Same flow as uploadLoanBalances, tagged with UPLOAD_LOAN_REPAYMENTS_PROGRESS.
     */
    fun uploadLoanRepayments() {
        var errorCount = 0
        var successCount = 0

        viewModelScope.launch(Dispatchers.IO) {
            _loanRepaymentsProgress.postValue(
                Triple(UPLOAD_LOAN_REPAYMENTS_PROGRESS, "Starting loan repayments upload...", true)
            )
            // Counts each uploaded record and reports its progress
            val resultHandle: (Int, Int, LoanRepaymentsEntity, Boolean, String) -> Unit =
                { _, _, _, isSuccess, message ->
                    if (isSuccess) successCount++ else errorCount++
                    _loanRepaymentsProgress.postValue(
                        Triple(UPLOAD_LOAN_REPAYMENTS_PROGRESS, message, true)
                    )
                }
            when (val res = repository.uploadLoanRepayments(appContext, resultHandle)) {
                is NetworkResponse.Success -> {
                    res.body.any { it.status == 0 }

                    // A single failed record makes the whole upload an error, even on a Success
                    // response.
                    if (errorCount > 0) {
                        _uploadLoanRepaymentsResult.postValue(
                            SyncResult(visibleError = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanRepaymentsResult.postValue(
                            SyncResult(
                                visibleMessage = MessageHolder(R.string.upload_loan_success)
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
                    // Code 511 means an expired token. All other codes show the generic error.
                    val s = if (res.code == 511) {
                        SyncResult(visibleError = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(visibleError = MessageHolder(R.string.unknown_error_text))
                    }
                    _uploadLoanRepaymentsResult.postValue(s)
                }

                is NetworkResponse.NetworkError -> {
                    // Retry reruns this upload from the start with fresh counters.
                    networkError.action.setClickCallback { uploadLoanRepayments() }
                    val s = SyncResult(
                        visibleError = networkError
                    )
                    _uploadLoanRepaymentsResult.postValue(s)
                }

                is NetworkResponse.Empty -> {
                    val s = SyncResult(
                        visibleMessage = MessageHolder(R.string.already_sync)
                    )
                    _uploadLoanRepaymentsResult.postValue(s)
                    delay(500)
                    _loanRepaymentsProgress.postValue(
                        Triple(UPLOAD_LOAN_REPAYMENTS_PROGRESS, "Nothing to upload", false)
                    )
                }

                else -> {
                    _uploadLoanRepaymentsResult.postValue(SyncResult(visibleError = unknownError))
                }
            }
        }
    }

    /**
     * These tags tell observers which upload a progress Triple belongs to, so the three values
     * must stay distinct.
     */
    companion object {
        // Upload progress constants
        const val UPLOAD_LOAN_BALANCES_PROGRESS = 22
        const val UPLOAD_LOAN_SUMMARY_PROGRESS = 23
        const val UPLOAD_LOAN_REPAYMENTS_PROGRESS = 24
    }
}
