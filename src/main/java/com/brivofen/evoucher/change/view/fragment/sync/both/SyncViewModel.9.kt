package com.brivofen.evoucher.change.view.fragment.sync.both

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

// Coroutine jobs that download officer details, commodity prices, commission rules,
// role resources, property, cycle and loan settings. The settings downloads are
// chained: each step starts the next one when it succeeds.
class SyncViewModel : ViewModel() {

    private val repository: SyncRepository = SyncRepository.getInstance()

    /**
     * One holder serves all five settings steps, so an observer gets the error from whichever step
     * failed. Only the last step, cycles, posts a success here.
     */
    private val _settingDownloadResult = MutableLiveData<SyncResult>()
    private val _loanSettingDownloadResult = MutableLiveData<SyncResult>()
    private val _customerDownloadResult = MutableLiveData<SyncResult>()
    private val _commodityPriceResult = MutableLiveData<SyncResult>()

    /**
     * These must be assigned before any download reports a failure. Reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var unknownError: MessageHolder
    private lateinit var networkError: MessageHolder

    internal fun downloadOfficerDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            // The loading state is posted only at the start of the chain. Later steps do not
            // repost it, so the observer stays in this state until the final success or the first
            // error. postValue keeps only the last value posted before the main thread runs, so a
            // fast result can replace this state before it is seen.
            _settingDownloadResult.postValue(SyncResult(isDownloading = true))
            when (val response = repository.downloadOfficerDetail()) {
                is NetworkResponse.Success -> {
                    // The chain runs officer detail, then commission rules, role resources,
                    // property settings and cycles. Each step starts only after the previous one
                    // succeeds.
                    downloadCommissionRule()
                }

                is NetworkResponse.DefaultApiError -> {
                    _settingDownloadResult.postValue(
                        if (response.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else SyncResult(unknownError)
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // The same networkError object is changed in place and posted. Its retry
                    // callback is overwritten by whichever step failed last.
                    _settingDownloadResult.postValue(
                        SyncResult(
                            networkError.apply {
                                // Retry restarts only the step that failed. If it then succeeds,
                                // the chain carries on from that step.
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

    /**
     * This is a standalone download with its own LiveData, outside the settings chain.
     */
    fun downloadCommodityPrice() {
        // There is no Dispatchers.IO here, unlike the other downloads, so this coroutine starts on
        // viewModelScope's main dispatcher.
        viewModelScope.launch {
            _commodityPriceResult.postValue(SyncResult(isDownloading = true))
            when (val response = repository.downloadCommodityPrice()) {
                is NetworkResponse.Success -> {
                    _commodityPriceResult.postValue(
                        SyncResult(
                            downloadSuccess = MessageHolder(
                                R.string.download_daily_input_balance_success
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

            Logger.e("SyncViewModel", "downloadCommissionRules")
            when (val response = repository.downloadCommissionRules()) {
                is NetworkResponse.Success -> {
                    // Success continues the chain. Failures report to the shared settings LiveData
                    // without a new loading state.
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
                            networkError.apply {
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
                            networkError.apply {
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
            // This is the property settings step, which reads repository.downloadSettings.
            when (val response = repository.downloadSettings()) {
                is NetworkResponse.Success -> {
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
                            networkError.apply {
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
                    // This is the only place the settings chain reports success. The message
                    // appears only after all five steps have succeeded in order.
                    _settingDownloadResult.postValue(
                        SyncResult(
                            downloadSuccess = MessageHolder(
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
                            networkError.apply {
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

    /**
     * This is a separate chain with its own LiveData: the down payment setting first, then the
     * interest rate on success.
     */
    internal fun downloadLoanSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanSettingDownloadResult.postValue(SyncResult(isDownloading = true))
            when (val response = repository.downloadLoanDownPaymentSetting()) {
                is NetworkResponse.Success -> {
                    // The loading state posted at the top is not cleared here. The next call in
                    // the chain has to post the outcome.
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
                            networkError.apply {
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

}
