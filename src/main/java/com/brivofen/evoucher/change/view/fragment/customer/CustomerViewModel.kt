/*
 * Holds the customer screen's state. A search query flow drives a repository lookup whose results
 * are posted to LiveData. A card result is relayed to observers, and a device status upload
 * exposes a loading flag. Collection of the query starts in init and runs on the IO dispatcher for
 * the lifetime of viewModelScope. An upload posts loading, reads the stored last login time, calls
 * the sync repository, logs the response, and then posts that loading has ended.
 */
package com.brivofen.evoucher.change.view.fragment.customer

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.CustomerRepository
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class CustomerViewModel @Inject constructor(
    private val sharePref: SharedPreferences,
    private val syncRepository: SyncRepository,
    private val customerRepository: CustomerRepository
) : ViewModel() {

    /**
     * Starts as an empty query; every new value written here triggers a fresh repository lookup.
     */
    val searchQuery = MutableStateFlow("")

    /**
     * Left publicly mutable and written from a background thread, so writers must use postValue.
     */
    val customersFilter: MutableLiveData<List<CustomerInfo>> = MutableLiveData()

    private val _cardResult = MutableLiveData<CardResult>()
    val cardResult: LiveData<CardResult> get() = _cardResult

    private val _uploadDeviceStatusResult = MutableLiveData<SyncResult>()
    val uploadDeviceStatusResult: LiveData<SyncResult> get() = _uploadDeviceStatusResult

    init {
        // Starting collection in init means the list is requested before any observer attaches.
        getFilterCustomers()
    }

    private fun getFilterCustomers() {
        viewModelScope.launch(Dispatchers.IO) {
            // flatMapLatest cancels the flow for the previous query when a new query arrives, so
            // results from an older search stop being posted.
            searchQuery.flatMapLatest { query ->
                customerRepository.getAllCustomer(query)
            }.collect {
                // postValue is needed because this runs on the IO dispatcher, where setValue is
                // not allowed.
                customersFilter.postValue(it)
            }
        }
    }

    fun updateCardResult(cardResult: CardResult) {
        // If several results are posted before the main thread runs, observers receive only the
        // latest one.
        _cardResult.postValue(cardResult)
    }

    fun uploadDeviceStatus(appVersion: String, serialNumber: String, imei: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _uploadDeviceStatusResult.postValue(SyncResult(loading = true))
            // The current time is the fallback when no login time was saved; the elvis operator on
            // the next line covers a null return.
            val loginTime = sharePref.getString("last_login_time", KTimeUtil.getCurrentDateTime())
            val result = syncRepository.uploadDeviceStatus(appVersion,serialNumber, imei, loginTime ?: KTimeUtil.getCurrentDateTime())

            Logger.e("SyncViewModel", "Device Status Upload Result >> $result")
            // The result is only logged; no branch updates the UI state.
            when(result) {
                is NetworkResponse.Empty -> {
                }
                is NetworkResponse.NetworkError -> {
                }
                is NetworkResponse.Success -> {
                }
                is NetworkResponse.DefaultApiError -> {
                }
                else -> {}
            }
            // Posted after whatever response comes back, so observers see loading end on success,
            // empty, or error results.
            _uploadDeviceStatusResult.postValue(SyncResult(loading = false))
        }
    }
}
