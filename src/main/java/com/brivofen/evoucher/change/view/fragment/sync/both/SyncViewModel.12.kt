package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.SharedPreferences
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

// Runs the download jobs on the IO dispatcher, posts their progress and result
// to live data, and maps network responses to sync results.
class SyncViewModel(
    private val repository: SyncRepository,
    private val sharedPref: SharedPreferences
) : ViewModel() {

    /**
     * Created once in init and reused for every failure, so all downloads share the same holder
     * instances.
     */
    private val unknownError: MessageHolder
    /**
     * Shared by every download below; each network failure replaces its click callback, so the
     * retry action runs the download that failed most recently.
     */
    private val networkError: MessageHolder

    private val _voucherDownloadResult = MutableLiveData<SyncResult>()
    val voucherDownloadResult: LiveData<SyncResult>
        get() = _voucherDownloadResult
    private val _vouchersPastMonthDownloadResult = MutableLiveData<SyncResult>()
    val vouchersPastMonthDownloadResult: LiveData<SyncResult>
        get() = _vouchersPastMonthDownloadResult
    private val _redemptionPastMonthDownloadResult = MutableLiveData<SyncResult>()
    val redemptionPastMonthDownloadResult: LiveData<SyncResult>
        get() = _redemptionPastMonthDownloadResult
    private val _cropResult = MutableLiveData<SyncResult>()
    val cropResult: LiveData<SyncResult>
        get() = _cropResult
    private val _serviceChargeTypeResult = MutableLiveData<SyncResult>()
    val serviceChargeTypes: LiveData<SyncResult>
        get() = _serviceChargeTypeResult

    /**
     * Posts loading first and then exactly one final result to serviceChargeTypes.
     */
    fun downloadServiceChargeTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            // The coroutine runs on the IO dispatcher, so updates go through postValue; setting
            // the value directly from a background thread would throw.
            _serviceChargeTypeResult.postValue(SyncResult(isLoading = true))

            val result = when (val response = repository.downloadServiceChargeTypes()) {
                is NetworkResponse.Success -> SyncResult(
                    infoMessage = MessageHolder(R.string.download_service_charge_types_success)
                )
                is NetworkResponse.DefaultApiError -> {
                    Logger.e(TAG, "Result code: ${response.code}")
                    // Code 511 is treated as an expired token; every other API error code maps to
                    // the generic unknown error.
                    if (response.code == 511)
                        SyncResult(errorMessage = MessageHolder(R.string.token_expired))
                    else
                        SyncResult(errorMessage = unknownError)
                }
                is NetworkResponse.NetworkError -> {
                    // Overwrites the callback on the shared holder, replacing any retry set by
                    // another download.
                    networkError.action.setClickCallback { downloadServiceChargeTypes() }
                    SyncResult(errorMessage = networkError)
                }
                else -> SyncResult(errorMessage = unknownError)
            }
            _serviceChargeTypeResult.postValue(result)
        }
    }

    /**
     * Posts loading, but on success posts no result itself: the card allocation step posts the
     * final result to the same live data, so observers stay in loading until both calls finish.
     */
    internal fun downloadVoucher() {
        viewModelScope.launch(Dispatchers.IO) {
            _voucherDownloadResult.postValue(SyncResult(isLoading = true))
            val response = repository.downloadVoucher()
            when (response) {
                is NetworkResponse.Success -> {
                    // Starts a separate coroutine; this one ends without posting.
                    downloadCardAllocation()
                }
                is NetworkResponse.DefaultApiError -> {
                    _voucherDownloadResult.postValue(
                        if (response.code == 511)
                            SyncResult(errorMessage = MessageHolder(R.string.token_expired))
                        else
                            SyncResult(errorMessage = unknownError)
                    )
                }
                is NetworkResponse.NetworkError -> {
                    networkError.action.setClickCallback { downloadVoucher() }
                    _voucherDownloadResult.postValue(SyncResult(errorMessage = networkError))
                }
                else -> {
                    _voucherDownloadResult.postValue(SyncResult(errorMessage = unknownError))
                }
            }
        }
    }

    /**
     * Posts no loading state of its own, so it relies on downloadVoucher having posted one when
     * reached through that path.
     */
    internal fun downloadCardAllocation() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = when (val response = repository.getCardAllocation()) {
                is NetworkResponse.Success -> SyncResult(
                    infoMessage = MessageHolder(R.string.download_voucher_success)
                )
                is NetworkResponse.DefaultApiError ->
                    if (response.code == 511)
                        SyncResult(errorMessage = MessageHolder(R.string.token_expired))
                    else
                        SyncResult(errorMessage = unknownError)
                is NetworkResponse.NetworkError -> {
                    // A retry repeats only the card allocation, not the voucher download that came
                    // before it.
                    networkError.action.setClickCallback { downloadCardAllocation() }
                    SyncResult(errorMessage = networkError)
                }
                else -> SyncResult(errorMessage = unknownError)
            }
            // Reports into the voucher live data, so the success message covers the voucher and
            // card allocation downloads together.
            _voucherDownloadResult.postValue(result)
        }
    }

    fun downloadPastMonthVouchers() {
        viewModelScope.launch(Dispatchers.IO) {
            _vouchersPastMonthDownloadResult.postValue(SyncResult(isLoading = true))

            val result = when (val response = repository.downloadPastMonthVouchers()) {
                is NetworkResponse.Success -> SyncResult(
                    infoMessage = MessageHolder(R.string.download_voucher_success)
                )
                is NetworkResponse.DefaultApiError ->
                    if (response.code == 511)
                        SyncResult(errorMessage = MessageHolder(R.string.token_expired))
                    else
                        SyncResult(errorMessage = unknownError)
                is NetworkResponse.NetworkError -> {
                    networkError.action.setClickCallback { downloadPastMonthVouchers() }
                    SyncResult(errorMessage = networkError)
                }
                else -> SyncResult(errorMessage = unknownError)
            }
            _vouchersPastMonthDownloadResult.postValue(result)
        }
    }

    fun downloadPastMonthRedemptions() {
        viewModelScope.launch(Dispatchers.IO) {
          // If an exception escapes, it is printed and no final result is posted, so observers
          // keep the loading state.
          try {
              _redemptionPastMonthDownloadResult.postValue(SyncResult(isLoading = true))

              val result = when (val response = repository.downloadPastMonthRedemptions()) {
                  is NetworkResponse.Success -> SyncResult(
                      infoMessage = MessageHolder(R.string.download_voucher_success)
                  )
                  is NetworkResponse.DefaultApiError ->
                      if (response.code == 511)
                          SyncResult(errorMessage = MessageHolder(R.string.token_expired))
                      else
                          SyncResult(errorMessage = unknownError)
                  is NetworkResponse.NetworkError -> {
                      networkError.action.setClickCallback { downloadPastMonthRedemptions() }
                      SyncResult(errorMessage = networkError)
                  }
                  else -> SyncResult(errorMessage = unknownError)
              }
              _redemptionPastMonthDownloadResult.postValue(result)
          }catch (e:Exception) {
              e.printStackTrace();
          }
        }
    }

    fun downloadCrops() {
        viewModelScope.launch(Dispatchers.IO) {
            // As with past month redemptions, a thrown exception leaves the loading state as the
            // last posted value.
            try {
                _cropResult.postValue(SyncResult(isLoading = true))

                val result = when (val response = repository.downloadCrops()) {
                    is NetworkResponse.Success -> SyncResult(
                        infoMessage = MessageHolder(R.string.crops_dwonloaded_successful)
                    )
                    is NetworkResponse.DefaultApiError ->
                        if (response.code == 511)
                            SyncResult(errorMessage = MessageHolder(R.string.token_expired))
                        else
                            SyncResult(errorMessage = unknownError)
                    is NetworkResponse.NetworkError -> {
                        networkError.action.setClickCallback { downloadCrops() }
                        SyncResult(errorMessage = networkError)
                    }
                    else -> SyncResult(errorMessage = unknownError)
                }

                _cropResult.postValue(result)
            }catch (e :Exception) {
                e.printStackTrace()
            }
        }
    }
    private fun getCurrentServer(): String {
        // Falls back to "TRAINING" both when the key is missing and when the stored value is null.
        return sharedPref.getString("server_address_key", "TRAINING") ?: "TRAINING"
    }

    companion object {
        private const val TAG = "SyncViewModel"
    }

    init {
        unknownError = MessageHolder(R.string.unknown_error)
        networkError = MessageHolder(R.string.network_error)
    }
}
