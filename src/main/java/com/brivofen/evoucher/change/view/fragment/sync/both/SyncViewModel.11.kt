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

private const val TAG = "SyncViewModel"

// Result code of the api error response when the session token has expired
private const val SESSION_TIME_OUT_CODE = 511

/**
 * Each download has its own LiveData, so several can run at once and each reports loading, success
 * or error separately. All six follow the same steps: post loading, call the repository, map the
 * response to one SyncResult, then post it.
 */
class SyncViewModel : ViewModel() {

    /**
     * Observers read only this read-only view. Values are set through postValue because the work
     * runs on the IO dispatcher, not the main thread.
     */
    val loanRepaymentsResult: LiveData<SyncResult> get() = _loanRepaymentsResult
    private val _loanRepaymentsResult = MutableLiveData<SyncResult>()
    
    fun downloadLoanRepayments() {
        viewModelScope.launch(Dispatchers.IO) {
            // The loading state is posted before the request. postValue merges values that arrive
            // before the main thread runs, so a fast response can replace this state before any
            // observer sees it.
            _loanRepaymentsResult.postValue(SyncResult(isLoading = true))
            val result = when (val response = repository.downloadLoanRepayments()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        successMessage = MessageHolder(R.string.download_loan_repayments_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    // The code is logged for every API error, including the session time-out,
                    // before it is mapped to a message.
                    Logger.e(TAG, "Result code: ${response.code}")
                    // Only code 511 gets the token-expired message. Every other API error code
                    // gets the generic unknown error.
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(message = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(message = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        // The retry action re-runs this same download, which posts a new loading
                        // state before requesting again.
                        action.setClickCallback { downloadLoanRepayments() }
                    }
                    SyncResult(message = networkError)
                }
                else -> SyncResult(message = unknownError)
            }
            // Exactly one final result follows each loading state, so observers can stop showing
            // progress when it arrives.
            _loanRepaymentsResult.postValue(result)
        }
    }

    val loanPrincipalRepaymentsResult: LiveData<SyncResult> get() = _loanPrincipalRepaymentsResult
    private val _loanPrincipalRepaymentsResult = MutableLiveData<SyncResult>()

    fun downloadLoanPrincipalRepayments() {
        viewModelScope.launch(Dispatchers.IO) {
            // The same sequence as the loan repayments download: post loading, map the response,
            // post the result.
            _loanPrincipalRepaymentsResult.postValue(SyncResult(isLoading = true))
            val result = when (val response = repository.downloadLoanPrincipalRepayments()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        successMessage = MessageHolder(R.string.download_loan_principal_repayments_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(message = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(message = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        // The retry action re-runs the principal repayments download.
                        action.setClickCallback { downloadLoanPrincipalRepayments() }
                    }
                    SyncResult(message = networkError)
                }
                else -> SyncResult(message = unknownError)
            }
            _loanPrincipalRepaymentsResult.postValue(result)
        }
    }

    val loanInterestRepaymentsResult: LiveData<SyncResult> get() = _loanInterestRepaymentsResult
    private val _loanInterestRepaymentsResult = MutableLiveData<SyncResult>()

    fun downloadLoanInterestRepayments() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanInterestRepaymentsResult.postValue(SyncResult(isLoading = true))
            val result = when (val response = repository.downloadLoanInterestRepayments()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        successMessage = MessageHolder(R.string.download_loan_interest_repayments_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(message = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(message = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        // The retry action re-runs the interest repayments download.
                        action.setClickCallback { downloadLoanInterestRepayments() }
                    }
                    SyncResult(message = networkError)
                }
                else -> SyncResult(message = unknownError)
            }
            _loanInterestRepaymentsResult.postValue(result)
        }
    }

    val loanPenaltyChargesResult: LiveData<SyncResult> get() = _loanPenaltyChargesResult
    private val _loanPenaltyChargesResult = MutableLiveData<SyncResult>()

    fun downloadLoanPenaltyCharges() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanPenaltyChargesResult.postValue(SyncResult(isLoading = true))
            val result = when (val response = repository.downloadLoanPenaltyCharges()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        successMessage = MessageHolder(R.string.download_loan_penalty_charges_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(message = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(message = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        // The retry action re-runs the penalty charges download.
                        action.setClickCallback { downloadLoanPenaltyCharges() }
                    }
                    SyncResult(message = networkError)
                }
                else -> SyncResult(
                    message = unknownError
                )
            }
            _loanPenaltyChargesResult.postValue(result)
        }
    }

    val serviceChargesResult: LiveData<SyncResult> get() = _serviceChargesResult
    private val _serviceChargesResult = MutableLiveData<SyncResult>()

    fun downloadServiceCharges() {
        viewModelScope.launch(Dispatchers.IO) {
            _serviceChargesResult.postValue(SyncResult(isLoading = true))
            val result = when (val response = repository.downloadServiceCharges()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        successMessage = MessageHolder(R.string.download_service_charge_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    // Only 511 is treated as an expired session. Other codes become the unknown
                    // error.
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(
                            message = MessageHolder(R.string.token_expired)
                        )
                    } else {
                        SyncResult(message = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        // The retry action re-runs the service charges download.
                        action.setClickCallback { downloadServiceCharges() }
                    }
                    SyncResult(message = networkError)
                }
                else -> SyncResult(
                    message = unknownError
                )
            }
            _serviceChargesResult.postValue(result)
        }
    }

    val penaltyTypeResult: LiveData<SyncResult> get() = _penaltyTypeResult
    private val _penaltyTypeResult = MutableLiveData<SyncResult>()

    fun downloadPenaltyTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            _penaltyTypeResult.postValue(SyncResult(isLoading = true))
            val result = when (val response = repository.downloadPenaltyTypes()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        successMessage = MessageHolder(R.string.download_penalty_types_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    if (response.code == SESSION_TIME_OUT_CODE) {
                        SyncResult(message = MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(message = unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.apply {
                        // The retry action re-runs the penalty types download.
                        action.setClickCallback { downloadPenaltyTypes() }
                    }
                    SyncResult(message = networkError)
                }
                else -> SyncResult(message = unknownError)
            }
            _penaltyTypeResult.postValue(result)
        }
    }
}
