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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Uploads loan principal repayments, interest repayments and penalty charges,
// posting progress and result values for each upload.
class SyncViewModel : ViewModel() {
    private val repository: SyncRepository

    private val unknownError: MessageHolder
    private val networkError: MessageHolder

    private val appContext: Context

    private val _uploadLoanPrincipalRepaymentsResult: MutableLiveData<SyncResult>
    /**
     * The Int is fixed per upload (25 here, 26 and 34 below) and stays the same on every update.
     * The String is the status text. The Boolean is true while progress is shown and turns false
     * only after a successful or empty upload.
     */
    private val _loanPrincipalRepaymentsProgress: MutableLiveData<Triple<Int, String, Boolean>>



    fun uploadLoanPrincipalRepayments() {
        viewModelScope.launch(Dispatchers.IO) {

            _loanPrincipalRepaymentsProgress.postValue(
                Triple(25, "Starting loan principal repayments upload...", true)
            )
            // These counters are filled by the per-record callback. On Success the result depends
            // only on failedRecord, so a single rejected record turns the whole upload into
            // unknown_error_text.
            var failedRecord = 0
            var successRecord = 0

            // The callback posts once per record, for example "3 out of 10 uploaded". postValue
            // may be called from the IO dispatcher, so these updates are not tied to the main
            // thread.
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
                    // With failures present, no progress value with false is posted, so the last
                    // "current out of total" update stays visible. Error branches behave the same
                    // way.
                    if (failedRecord > 0) {
                        _uploadLoanPrincipalRepaymentsResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanPrincipalRepaymentsResult.postValue(
                            SyncResult(messageResult = MessageHolder(R.string.upload_loan_success))
                        )

                        _loanPrincipalRepaymentsProgress.postValue(
                            Triple(
                                25,
                                "Done",
                                true
                            )
                        )

                        // postValue hands the main thread only the latest pending value. Without
                        // this 1.2 s pause, "Done" would be overwritten by the hide before any
                        // observer saw it.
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
                    // Only HTTP 511 is reported as an expired token. Every other API error code
                    // gets the generic message.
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
                                // networkError is one shared instance, and apply sets its retry
                                // callback in place. Whichever of the three uploads hit a network
                                // error last decides what the retry action runs, for every result
                                // that holds this object.
                                action.clickCallback = ::retryPrincipalRepayments
                            }
                        )
                    )
                }
                is NetworkResponse.Empty -> {
                    _uploadLoanPrincipalRepaymentsResult.postValue(
                        SyncResult(
                            messageResult = MessageHolder(
                                R.string.already_sync
                            )
                        )
                    )
                    // The result is posted first, and the progress is hidden 500 ms later. Unlike
                    // the success branch, the hidden state here still carries the "Nothing to
                    // upload" text.
                    delay(500)
                    _loanPrincipalRepaymentsProgress.postValue(
                        Triple(
                            25,
                            "Nothing to upload",
                            false
                        )
                    )

                    // Nothing follows the when, so this return, like the ones below, only ends the
                    // coroutine where it would end anyway.
                    return@launch
                }
                else -> {
                    // unknownError is posted as it is. No retry callback is set for this case.
                    _uploadLoanPrincipalRepaymentsResult.postValue(
                        SyncResult(
                            error = unknownError
                        )
                    )
                }
            }
        }
    }

    private val _uploadLoanInterestRepaymentsResult: MutableLiveData<SyncResult>
    private val _loanInterestRepaymentsProgress: MutableLiveData<Triple<Int, String, Boolean>>


    fun uploadLoanInterestRepayments() {
        viewModelScope.launch(Dispatchers.IO) {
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
                    // As with principal repayments, any failed record makes the outcome an error,
                    // whatever the response body holds.
                    if (failedRecord > 0) {
                        _uploadLoanInterestRepaymentsResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanInterestRepaymentsResult.postValue(
                            SyncResult(messageResult = MessageHolder(R.string.upload_loan_success))
                        )
                        _loanInterestRepaymentsProgress.postValue(
                            Triple(
                                26,
                                "Done",
                                true
                            )
                        )
                        // The pause keeps "Done" visible for 1.2 s before it is replaced by the
                        // hidden state.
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
                                // This replaces the retry action on the same shared networkError
                                // set by the other uploads.
                                action.clickCallback = ::retryInterestRepayments
                            }
                        )
                    )
                    return@launch
                }
                is NetworkResponse.Empty -> {
                    _uploadLoanInterestRepaymentsResult.postValue(
                        SyncResult(
                            messageResult = MessageHolder(
                                R.string.already_sync
                            )
                        )
                    )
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

    private val _uploadLoanPenaltyChargeResult: MutableLiveData<SyncResult>
    private val _loanPenaltyChargeProgress: MutableLiveData<Triple<Int, String, Boolean>>

    fun uploadLoanPenaltyCharges() {
        viewModelScope.launch(Dispatchers.IO) {

            _loanPenaltyChargeProgress.postValue(
                Triple(34, "Starting penalty charges upload...", true)
            )
            var failedRecord = 0
            var successRecord = 0
            // Unlike the principal and interest uploads, this call takes no context.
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
                    if (failedRecord > 0) {
                        _uploadLoanPenaltyChargeResult.postValue(
                            SyncResult(error = MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadLoanPenaltyChargeResult.postValue(
                            SyncResult(messageResult = MessageHolder(R.string.upload_loan_success))
                        )
                        _loanPenaltyChargeProgress.postValue(
                            Triple(
                                34,
                                "Done",
                                true
                            )
                        )
                        // The pause keeps "Done" visible for 1.2 s before it is replaced by the
                        // hidden state.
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
                                // This replaces the retry action on the same shared networkError
                                // set by the other uploads.
                                action.clickCallback = ::retryPenaltyCharges
                            }
                        )
                    )
                    return@launch
                }

                is NetworkResponse.Empty -> {
                    _uploadLoanPenaltyChargeResult.postValue(
                        SyncResult(
                            messageResult = MessageHolder(
                                R.string.already_sync
                            )
                        )
                    )
                    // The already_sync result goes out first, and the progress is hidden half a
                    // second later.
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

}
