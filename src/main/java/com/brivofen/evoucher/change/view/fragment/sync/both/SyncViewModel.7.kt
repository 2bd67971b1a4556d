package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import com.brivofen.evoucher.change.data.local.entity.ServiceChargeEntity
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs three independent uploads in viewModelScope on Dispatchers.IO, so each stops when the
 * ViewModel is cleared. All updates use postValue because setValue may only be called on the main
 * thread.
 */
class SyncViewModel(
    private val repository: SyncRepository,
) : ViewModel() {
    // Live data for service charge upload progress and success/error messages
    private val _loanPenaltyChargeProgress =
        MutableLiveData<Triple<Int, String, Boolean>>()
    /**
     * Holds the final outcome of the service charge upload. Null is an allowed value.
     */
    private val _uploadLoanPenaltyChargeResult = MutableLiveData<SyncResult?>()
    /**
     * Uploads pending service charges and reports progress per item. Calling this again while a
     * run is active starts a second run in parallel.
     */
    fun uploadServiceCharges() {
        viewModelScope.launch(Dispatchers.IO) {
            var successCount = 0
            var failedCount = 0

            // The first value stays the same in every post from this upload. The flag is true
            // while the upload runs and false once progress should be hidden. postValue keeps only
            // the latest pending value, so observers can miss per-item messages that arrive in
            // quick succession.
            _loanPenaltyChargeProgress.postValue(
                Triple(
                    35,
                    "Starting service charge upload...",
                    true
                )
            )

            // Counts per-item results reported by the repository
            val response =
                repository.uploadServicesCharges { _: Int, _: Int, _: ServiceChargeEntity, isSuccess: Boolean, message: String ->
                    if (isSuccess) successCount++ else failedCount++
                    _loanPenaltyChargeProgress.postValue(Triple(35, message, true))
                }

            // Every response type ends in exactly one result post. Any type not matched below
            // counts as an unknown error.
            when (response) {
                is NetworkResponse.Success -> {
                    val responses = response.body
                    val isError = responses.any {it.status == 0}
                    // The outcome depends only on failures counted by the callback. A single
                    // failed item reports an unknown error, even if every other item succeeded.
                    if (failedCount > 0) {
                        _uploadLoanPenaltyChargeResult.postValue(
                            SyncResult(
                                MessageHolder(R.string.unknown_error_text)
                            )
                        )
                    } else {
                        _uploadLoanPenaltyChargeResult.postValue(
                            SyncResult(
                                _message = MessageHolder(
                                    R.string.upload_loan_success
                                )
                            )
                        )
                        // Without the delay below, the clearing post could replace "Done" before
                        // the main thread delivers it, and observers would never see it.
                        _loanPenaltyChargeProgress.postValue(
                            Triple(
                                35,
                                "Done",
                                true
                            )
                        )
                        // Clear progress after a delay
                        delay(1200)
                        _loanPenaltyChargeProgress.postValue(Triple(35, "", false))
                    }
                }

                is NetworkResponse.DefaultApiError -> {
                    // Code 511 is shown as an expired token. Every other API error code is shown
                    // as an unknown error.
                    if (response.code == 511) _uploadLoanPenaltyChargeResult.postValue(
                        SyncResult(MessageHolder(R.string.token_expired))
                    )
                    else _uploadLoanPenaltyChargeResult.postValue(
                        SyncResult(
                            MessageHolder(R.string.unknown_error_text)
                        )
                    )
                }

                is NetworkResponse.Empty -> {
                    _uploadLoanPenaltyChargeResult.postValue(
                        SyncResult(_message = MessageHolder(R.string.already_sync))
                    )
                    // The result message is posted first. After 500 ms the progress flag goes to
                    // false, so no "Done" step is shown in this case.
                    delay(500)
                    _loanPenaltyChargeProgress.postValue(
                        Triple(
                            35,
                            "Nothing to upload",
                            false
                        )
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // Clicking the error's action reruns the whole upload from the start, in a new
                    // coroutine with fresh counters.
                    networkError.action.setClickCallback {
                        uploadServiceCharges()
                    }
                    _uploadLoanPenaltyChargeResult.postValue(
                        SyncResult(
                            networkError
                        )
                    )
                }

                else -> _uploadLoanPenaltyChargeResult.postValue(
                    SyncResult(
                        unknownError
                    )
                )
            }
        }
    }

    /**
     * Follows the same flow as uploadServiceCharges. It also posts a loading result first and
     * passes appContext to the repository.
     */
    fun uploadRedemption() {
        viewModelScope.launch(Dispatchers.IO) {
            var successCount = 0
            var failedCount = 0

            // Marks the result as loading before any item is sent. The final post in the when
            // block replaces it.
            _uploadRedemptionResult.postValue(SyncResult(_isLoading = true))
            _redemptionProgress.postValue(
                Triple(
                    13,
                    "Starting redemption upload...",
                    true
                )
            )

            // Counts per-item results reported by the repository
            val response =
                repository.uploadRedemption(appContext) { _: Int, _: Int, _: RedemptionEntity, isSuccess: Boolean, message: String ->
                    if (isSuccess) successCount++ else failedCount++
                    _redemptionProgress.postValue(Triple(13, message, true))
                }

            when (response) {
                is NetworkResponse.Success -> {
                    val responses = response.body
                    val isError = responses.any { it.status == 0 }
                    // Any failure counted by the callback gives an unknown error, the same as for
                    // service charges.
                    if (failedCount > 0) {
                        _uploadRedemptionResult.postValue(
                            SyncResult(MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadRedemptionResult.postValue(
                            SyncResult(_message = MessageHolder(R.string.upload_redemption_success)))
                        // Without the delay below, the clearing post could overwrite "Done" before
                        // it is delivered.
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
                    // Code 511 means an expired token. Any other code gives an unknown error.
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
                        SyncResult(_message = MessageHolder(R.string.already_sync))
                    )
                    // The progress is marked finished only after the result message has been
                    // posted.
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
                    // The retry restarts the redemption upload from the beginning.
                    networkError.action.setClickCallback {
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
     * Follows the same flow for commission rules, with 14 as the first progress value.
     */
    fun uploadCommissionRule() {
        viewModelScope.launch(Dispatchers.IO) {
            var successCount = 0
            var failedCount = 0

            _uploadCommissionRuleResult.postValue(SyncResult(_isLoading = true))
            _commissionProgress.postValue(
                Triple(
                    14,
                    "Starting commission upload...",
                    true
                )
            )

            // Counts per-item results reported by the repository
            val response =
                repository.uploadCommissionRule(appContext) { _: Int, _: Int, _: CommissionRuleEntity, isSuccess: Boolean, message: String ->
                    if (isSuccess) successCount++ else failedCount++
                    _commissionProgress.postValue(Triple(14, message, true))
                }

            when (response) {
                is NetworkResponse.Success -> {
                    val responses = response.body
                    val isError = responses.any { it.status == 0 }
                    // A single counted failure is enough to report an unknown error.
                    if (failedCount > 0) {
                        _uploadCommissionRuleResult.postValue(
                            SyncResult(MessageHolder(R.string.unknown_error_text))
                        )
                    } else {
                        _uploadCommissionRuleResult.postValue(
                            SyncResult(_message = MessageHolder(R.string.upload_commission_successful)))
                        // Without the delay below, the clearing post could overwrite "Done" before
                        // it is delivered.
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
                        SyncResult(_message = MessageHolder(R.string.already_sync))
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
                    // The retry restarts the commission upload from the beginning.
                    networkError.action.setClickCallback {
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
}
