/*
 * Runs the downloads behind a sync screen and reports each one's state through its own LiveData.
 * Every public download launches a coroutine in viewModelScope, calls a repository method that
 * returns a NetworkResponse, and posts SyncResult values: loading first, then a success message or
 * an error. Settings, loan settings and vouchers are chains, where each step launches the next
 * only on success, and any failure ends the chain on that chain's LiveData. API code 511 becomes a
 * token-expired message. A network error carries a retry that reruns the step that failed.
 * Creating the ViewModel starts the settings download, and the loan settings too for an MFI role.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.sync.SyncItem
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Besides the repository, it receives two named MessageHolder values. The "network" holder is the
 * template that the private networkError(retry) copies for each failure. The "unknown" holder is
 * posted unchanged for every other failure.
 */
class SyncDownloadViewModel @Inject constructor(
    private val repository: SyncRepository,
    @Named("network")
    private val networkError: MessageHolder,
    @Named("unknown")
    private val unknownError: MessageHolder
) : ViewModel() {

    /**
     * Shared by all five steps of the settings chain. downloadOfficerDetail posts loading here, a
     * failing step posts its error here, and only downloadCycleSettings posts success.
     */
    private val _settingResult = MutableLiveData<SyncResult>()
    val settingResult: LiveData<SyncResult> = _settingResult

    /**
     * Written only by downloadCustomer: loading first, then one final result.
     */
    private val _customerResult = MutableLiveData<SyncResult>()
    val customerResult: LiveData<SyncResult> = _customerResult

    /**
     * Shared by downloadVoucher and downloadCardAllocation. Loading comes from the first step and
     * success only from the second.
     */
    private val _voucherResult = MutableLiveData<SyncResult>()
    val voucherResult: LiveData<SyncResult> = _voucherResult

    /**
     * Written by downloadInput, which gets its data from repository.downloadCommodity.
     */
    private val _inputResult = MutableLiveData<SyncResult>()
    val inputResult: LiveData<SyncResult> = _inputResult

    /**
     * Shared by all four steps of the loan chain. Only downloadLoanSetting posts loading, and only
     * downloadLoanPenaltySettings posts success.
     */
    private val _loanSettingResult = MutableLiveData<SyncResult>()
    val loanSettingResult: LiveData<SyncResult> = _loanSettingResult

    /**
     * Fed by downloadInputBalance (singular). It is separate from inputBalancesResult, which
     * downloadInputBalances feeds.
     */
    private val _inputBalanceResult = MutableLiveData<SyncResult>()
    val inputBalanceResult: LiveData<SyncResult> = _inputBalanceResult

    //Download past month vouchers
    private val _vouchersPastMonthDownloadResult = MutableLiveData<SyncResult>()
    val vouchersPastMonthDownloadResult: LiveData<SyncResult> = _vouchersPastMonthDownloadResult
    /**
     * Fed by downloadCrops, the only download wrapped in a try/catch.
     */
    private val _cropResult = MutableLiveData<SyncResult>()
    val cropResult: LiveData<SyncResult> = _cropResult

    /**
     * Fed by downloadInputBalances, whose success message is the daily input balance string.
     */
    private val _inputBalancesResult = MutableLiveData<SyncResult>()
    val inputBalancesResult: LiveData<SyncResult> = _inputBalancesResult

    /**
     * Downloads start as soon as the ViewModel exists, before any observer is attached. LiveData
     * keeps the latest posted value, so an observer that attaches later still sees the current
     * loading or final state.
     */
    init {
        downloadAllSetting()
    }

    /**
     * A getter, so the role is read and a new list is built on every access. The syncType values
     * are not consecutive, and each one tags the download its item stands for. ROLE_MFI_AGENT gets
     * seven items and the three MPC roles get four. Any other value falls to the else branch and
     * gets three items. For example, "ROLE_MPC_STORE" yields setting (1), input (4), input balance
     * (6) and daily input balance (21).
     */
    val syncItems: List<SyncItem> get() {
        val role = repository.getRoleType
        // Logs the role through Logger.e on every read of syncItems.
        Logger.e(TAG, "Role Type : $role")
        return when (repository.getRoleType) {
            "ROLE_MFI_AGENT"->
                arrayListOf(
                    SyncItem(
                        R.string.download_setting_title,
                        R.string.download_setting_detail,
                        syncType = 1
                    ),
                    SyncItem(
                        R.string.download_input_title,
                        R.string.download_input_detail,
                        syncType = 4
                    ),
                    SyncItem(
                        R.string.download_customer_title,
                        R.string.download_customer_detail,
                        syncType = 2
                    ),
                    SyncItem(
                        R.string.vouchers_,
                        R.string.download_past_month_vouchers,
                        syncType = 17
                    ),
                    SyncItem(
                        R.string.download_voucher_title,
                        R.string.download_voucher_detail,
                        syncType = 3
                    ),
                    SyncItem(
                        R.string.download_loan_title,
                        R.string.download_loan_detail,
                        syncType = 5
                    ),
                    SyncItem(
                        R.string.download_crops_,
                        R.string.download_all_crops_,
                        syncType = 7
                    )
                )
            "ROLE_MPC_AGENT", "ROLE_MPC_STORE", "ROLE_MPC_OFFICER"->
                arrayListOf(
                    SyncItem(
                        R.string.download_setting_title,
                        R.string.download_setting_detail,
                        syncType = 1
                    ),
                    SyncItem(
                        R.string.download_input_title,
                        R.string.download_input_detail,
                        syncType = 4
                    ),
                    SyncItem(
                        R.string.download_input_balance,
                        R.string.download_all_input_balance,
                        syncType = 6
                    ),
                    SyncItem(
                        R.string.daily_input_balance,
                        R.string.download_daily_input_balance,
                        syncType = 21
                    ),
                )

            else->
                arrayListOf(
                    SyncItem(
                        R.string.download_setting_title,
                        R.string.download_setting_detail,
                        syncType = 1
                    ),
                    SyncItem(
                        R.string.download_loan_title,
                        R.string.download_loan_detail,
                        syncType = 5
                    ),
                    SyncItem(
                        R.string.download_crops_,
                        R.string.download_all_crops_,
                        syncType = 7
                    )
                )
        }
    }

    /**
     * Both branches start the settings chain. For an MFI role the loan chain is also started, in a
     * separate coroutine, so the two chains run side by side with no order between them. Each
     * chain writes only its own LiveData. The method is public and runs again on each call.
     */
    fun downloadAllSetting() {
        if (repository.isRoleMFI) {
            downloadOfficerDetail()
            downloadLoanSetting()
        } else {
            downloadOfficerDetail()
        }
    }

    /**
     * Maps the response in four ways. Success gives the customer success message. An API error
     * with code 511 gives token expired, and any other code gives the unknown error. A network
     * error gives a holder whose retry reruns this whole method. Any other response type also
     * gives the unknown error.
     */
    fun downloadCustomer(){
        viewModelScope.launch(Dispatchers.IO) {
            _customerResult.postValue(SyncResult(loading = true))
            val result = repository.downloadCustomers()
            val newSyncResult = when(result) {
                is NetworkResponse.Success -> SyncResult(
                    success = MessageHolder(R.string.download_customer_success)
                )
                is NetworkResponse.DefaultApiError -> {
                    // Only the customer download logs the failing API code. The other downloads
                    // drop it after the 511 check.
                    Logger.e(TAG, "Result code: ${result.code}")
                    // The token-expired holder is passed in the same first position as the
                    // unknownError holder, so SyncResult receives it the same way as that holder.
                    if (result.code == 511) SyncResult(MessageHolder(R.string.token_expired))
                    else SyncResult(unknownError)
                }
                is NetworkResponse.NetworkError -> {
                    // Resolves to the private networkError(retry) function below, not to the
                    // injected holder. The retry calls downloadCustomer again, which first posts
                    // loading again.
                    SyncResult(networkError { downloadCustomer() })
                }
                else -> SyncResult(unknownError)
            }
            _customerResult.postValue(newSyncResult)
        }
    }

    /**
     * Only starts the voucher chain. Card allocation is downloaded afterwards, and only when the
     * voucher download succeeds.
     */
    fun downloadVoucherAndCardAllocation(){
        downloadVoucher()
    }

    /**
     * Follows the same mapping as downloadCustomer but posts to inputResult. The 511 check here
     * does not log the code.
     */
    fun downloadInput() {
        viewModelScope.launch(Dispatchers.IO) {
            _inputResult.postValue(SyncResult(loading = true))
            val result = repository.downloadCommodity()
            val newSyncResult = when(result) {
                is NetworkResponse.Success -> SyncResult(
                    success = MessageHolder(R.string.download_input_success)
                )
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) SyncResult(MessageHolder(R.string.token_expired))
                    else SyncResult(unknownError)
                }
                is NetworkResponse.NetworkError -> {
                    SyncResult(networkError { downloadInput() })
                }
                else -> SyncResult(unknownError)
            }
            _inputResult.postValue(newSyncResult)
        }
    }

    /**
     * Starts the loan chain at its first step, downloadLoanSetting, so all four loan downloads run
     * again in order.
     */
    fun downloadAllLoanSetting() {
        downloadLoanSetting()
    }

    /**
     * Single step, same mapping as downloadInput, written to inputBalanceResult.
     */
    fun downloadInputBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            _inputBalanceResult.postValue(SyncResult(loading = true))
            val result = repository.downloadInputBalance()
            val newSyncResult = when(result) {
                is NetworkResponse.Success -> SyncResult(
                    success = MessageHolder(R.string.download_input_balance_success)
                )
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) SyncResult(MessageHolder(R.string.token_expired))
                    else SyncResult(unknownError)
                }
                is NetworkResponse.NetworkError -> {
                    SyncResult(networkError { downloadInputBalance() })
                }
                else -> SyncResult(unknownError)
            }
            _inputBalanceResult.postValue(newSyncResult)
        }
    }

    /**
     * First step of the settings chain: officer detail, commission rules, role resources, property
     * settings, then cycles. Each step runs in its own launched coroutine and only calls the next
     * one on success. The loading state posted here therefore stays in settingResult until the
     * last step succeeds or any step fails.
     */
    internal fun downloadOfficerDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            _settingResult.postValue(SyncResult(loading = true))
            val result = repository.downloadOfficerDetail()
            // Success posts nothing here. It only hands over to downloadCommissionRule.
            when (result) {
                is NetworkResponse.Success -> downloadCommissionRule()

                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _settingResult.postValue(SyncResult(MessageHolder(R.string.token_expired)))

                    } else {
                        _settingResult.postValue(SyncResult(unknownError))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Retrying this step reposts loading and then reruns the full chain from
                    // officer detail.
                    _settingResult.postValue(SyncResult(networkError { downloadOfficerDetail() }))
                }
                else -> {
                    _settingResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    /**
     * Second settings step. It posts nothing on entry, so it depends on the loading state that
     * downloadOfficerDetail already posted.
     */
    internal fun downloadCommissionRule() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.downloadCommissionRules()
            when (result) {
                is NetworkResponse.Success -> {
                    downloadRoleResources()
                }
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _settingResult.postValue(SyncResult(MessageHolder(R.string.token_expired)))

                    } else {
                        _settingResult.postValue(SyncResult(unknownError))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The retry reruns the chain from this step on, without posting loading. The
                    // error posted here stays visible until this step or a later one posts again.
                    _settingResult.postValue(SyncResult(networkError { downloadCommissionRule() }))
                }
                else -> {
                    _settingResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    /**
     * Third settings step. It calls repository.downloadRoleResource and on success continues to
     * property settings.
     */
    internal fun downloadRoleResources() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.downloadRoleResource()
            when (result) {
                is NetworkResponse.Success -> {
                    downloadPropertySettings()
                }
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _settingResult.postValue(SyncResult(MessageHolder(R.string.token_expired)))
                    } else {
                        _settingResult.postValue(SyncResult(unknownError))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // As with the other later steps, the retry resumes here and skips the steps
                    // that already succeeded.
                    _settingResult.postValue(SyncResult(networkError { downloadRoleResources() }))
                }
                else -> {
                    _settingResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    /**
     * Fourth settings step. It calls repository.downloadSettings and on success moves to cycles.
     */
    internal fun downloadPropertySettings() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.downloadSettings()
            when (result) {
                is NetworkResponse.Success -> {
                    downloadCycleSettings()
                }
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _settingResult.postValue(SyncResult(MessageHolder(R.string.token_expired)))

                    } else {
                        _settingResult.postValue(SyncResult(unknownError))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _settingResult.postValue(SyncResult(networkError { downloadPropertySettings() }))
                }
                else -> {
                    _settingResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    /**
     * Last settings step and the only one that maps its response to one result posted once. That
     * includes the settings success message, so success on settingResult means all five steps
     * succeeded in order.
     */
    internal fun downloadCycleSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.downloadCycles()
            val newSyncResult = when (result) {
                is NetworkResponse.Success -> SyncResult(success = MessageHolder(R.string.download_setting_success))
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The retry reruns only the cycle download. On success it posts the settings
                    // success message directly.
                    SyncResult(networkError { downloadCycleSettings() })
                }
                else -> SyncResult(unknownError)
            }
            _settingResult.postValue(newSyncResult)
        }
    }

    /**
     * First step of the loan chain: down payment setting, interest rates, dependent logic, then
     * penalty settings. Only this step posts loading, and a success here posts nothing and starts
     * the next step.
     */
    internal fun downloadLoanSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            _loanSettingResult.postValue(SyncResult(loading = true))
            val result = repository.downloadLoanDownPaymentSetting()
            when (result) {
                is NetworkResponse.Success -> downloadLoanInterestRate()

                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingResult.postValue(
                            SyncResult(MessageHolder(R.string.token_expired))
                        )

                    } else {
                        _loanSettingResult.postValue(SyncResult(unknownError))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The retry restarts the whole loan chain, including its loading post.
                    _loanSettingResult.postValue(SyncResult(networkError { downloadLoanSetting() }))
                }
                else -> {
                    _loanSettingResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    /**
     * Second loan step. It posts only on failure, leaving the loading state from
     * downloadLoanSetting in place on success.
     */
    internal fun downloadLoanInterestRate() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.downloadLoanInterestRates()

            when (result) {
                is NetworkResponse.Success -> downloadLoanSettingDependLogic()

                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingResult.postValue(
                            SyncResult(MessageHolder(R.string.token_expired))
                        )

                    } else {
                        _loanSettingResult.postValue(SyncResult(unknownError))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The retry resumes from interest rates and posts no loading, so this error
                    // stays until a later post.
                    _loanSettingResult.postValue(SyncResult(networkError { downloadLoanInterestRate() }))
                }
                else -> {
                    _loanSettingResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    /**
     * Third loan step. On success it launches downloadLoanPenaltySettings.
     */
    internal fun downloadLoanSettingDependLogic() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.downloadLoanSettingDependLogic()

            when (result) {
                is NetworkResponse.Success -> downloadLoanPenaltySettings()

                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _loanSettingResult.postValue(
                            SyncResult(MessageHolder(R.string.token_expired))
                        )

                    } else {
                        _loanSettingResult.postValue(SyncResult(unknownError))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    _loanSettingResult.postValue(SyncResult(networkError { downloadLoanSettingDependLogic() }))
                }
                else -> {
                    _loanSettingResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    /**
     * Final loan step and the only source of the loan success message. It can only be reached
     * after the three earlier loan steps succeed, unless it is called directly, since it is
     * internal.
     */
    internal fun downloadLoanPenaltySettings() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.downloadLoanPenaltySettings()
            val newSyncResult = when (result) {
                is NetworkResponse.Success -> SyncResult(success = MessageHolder(R.string.download_loan_success))
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    SyncResult(networkError { downloadLoanPenaltySettings() })
                }
                else -> SyncResult(unknownError)
            }
            _loanSettingResult.postValue(newSyncResult)
        }
    }

    /**
     * Single step. Its success reuses the same voucher success string as the voucher chain, but it
     * posts to its own LiveData.
     */
    fun downloadPastMonthVouchers() {
        viewModelScope.launch(Dispatchers.IO) {
            _vouchersPastMonthDownloadResult.postValue(SyncResult(loading = true))
            val result = repository.downloadPastMonthVouchers()
            val newSyncResult = when (result) {
                is NetworkResponse.Success -> SyncResult(success = MessageHolder(R.string.download_voucher_success))
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    SyncResult(networkError { downloadPastMonthVouchers() })
                }
                else -> SyncResult(unknownError)
            }
            _vouchersPastMonthDownloadResult.postValue(newSyncResult)
        }

    }

    /**
     * First step of the voucher chain. It posts loading, then on success goes on to card
     * allocation without posting.
     */
    internal fun downloadVoucher() {
        viewModelScope.launch(Dispatchers.IO) {
            _voucherResult.postValue(SyncResult(loading = true))
            val result = repository.downloadVoucher()

            when (result) {
                is NetworkResponse.Success -> downloadCardAllocation()

                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        _voucherResult.postValue(SyncResult(MessageHolder(R.string.token_expired)))

                    } else {
                        _voucherResult.postValue(SyncResult(unknownError))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The retry reruns the voucher download and reposts loading before it.
                    _voucherResult.postValue(SyncResult(networkError { downloadVoucher() }))
                }
                else -> {
                    _voucherResult.postValue(SyncResult(unknownError))
                }
            }
        }
    }

    /**
     * Second voucher step, fetched with repository.getCardAllocation. Its success posts the
     * voucher success message, so that message on voucherResult means both vouchers and card
     * allocation are downloaded.
     */
    internal fun downloadCardAllocation() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getCardAllocation()
            val newSyncResult = when (result) {
                is NetworkResponse.Success -> SyncResult(success = MessageHolder(R.string.download_voucher_success))
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The retry reruns only card allocation. The voucher download that already
                    // succeeded is not repeated.
                    SyncResult(networkError { downloadCardAllocation() })
                }
                else -> SyncResult(unknownError)
            }
            _voucherResult.postValue(newSyncResult)
        }
    }

    /**
     * The only download that catches exceptions. A throw from the repository call or the mapping
     * still ends with a final value on cropResult instead of leaving it loading.
     */
    fun downloadCrops() {
        viewModelScope.launch(Dispatchers.IO) {
            // An exception from the repository or the mapping is caught, printed and posted as an
            // unknown error, replacing the loading state posted above.
            try {
                _cropResult.postValue(SyncResult(loading = true))
                val result = repository.downloadCrops()
                val newSyncResult = when (result) {
                    is NetworkResponse.Success -> SyncResult(success = MessageHolder(R.string.crops_dwonloaded_successful))
                    is NetworkResponse.DefaultApiError -> {
                        if (result.code == 511) {
                            SyncResult(MessageHolder(R.string.token_expired))
                        } else {
                            SyncResult(unknownError)
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        // The retry calls downloadCrops again, which reposts loading inside the
                        // same try block.
                        SyncResult(networkError { downloadCrops() })
                    }
                    else -> SyncResult(unknownError)
                }
                _cropResult.postValue(newSyncResult)
            } catch (e: Exception) {
                e.printStackTrace()
                _cropResult.postValue(SyncResult(unknownError))
            }
        }
    }

    /**
     * Unlike the other downloads, this one is launched without Dispatchers.IO. It runs on
     * viewModelScope's default main dispatcher, so any work the repository call does before it
     * suspends happens on the main thread.
     */
    fun downloadInputBalances() {
        viewModelScope.launch {
            _inputBalancesResult.postValue(SyncResult(loading = true))
            val result = repository.downloadInputBalances()
            val newSyncResult = when (result) {
                is NetworkResponse.Success -> SyncResult(
                    success = MessageHolder(R.string.download_daily_input_balance_success)
                )
                is NetworkResponse.DefaultApiError -> {
                    if (result.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The retry reruns this method on the same dispatcher and posts loading again
                    // first.
                    SyncResult(networkError { downloadInputBalances() })
                }
                else -> SyncResult(unknownError)
            }
            _inputBalancesResult.postValue(newSyncResult)
        }
    }

    /**
     * The network error with this download's own retry. The injected holder is shared, so each
     * failure gets a copy, and a later failure elsewhere cannot replace the retry.
     */
    private fun networkError(retry: () -> Unit) =
        networkError.copy(action = networkError.action.copy(clickCallback = retry))

    companion object {
        // Used as the log tag by syncItems and downloadCustomer.
        const val TAG = "SyncDownloadViewModel"
    }
}
