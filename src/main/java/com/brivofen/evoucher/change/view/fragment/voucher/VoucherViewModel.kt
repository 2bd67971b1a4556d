/*
 * Exposes a customer's stored voucher sales as LiveData and checks one voucher against the remote
 * list, reporting the outcome as a SyncResult. The customer UUID is read once from saved state and
 * drives both the repository flow and the remote call. getVoucherByCustomer posts a loading state
 * first. It then posts exactly one outcome: a success, an already-redeemed error, or an error
 * matched to the response type. resetVoucher replaces the last outcome afterwards.
 */
package com.brivofen.evoucher.change.view.fragment.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.VoucherRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class VoucherViewModel @Inject constructor(
    private val voucherRepository: VoucherRepository,
    state: SavedStateHandle
): ViewModel() {
    /**
     * Reads the navigation argument stored under "customer_uuid"; the value is null when the
     * argument is absent.
     */
    val customerUuid: String? = state["customer_uuid"]
    /**
     * When no customer UUID was passed, the repository is queried with an empty string instead.
     */
    val voucherSales: LiveData<List<VoucherSaleInfo>> = voucherRepository.getAllVoucher(customerUuid ?: "").asLiveData()

    /**
     * Every update uses postValue because the work runs on Dispatchers.IO, and setValue may only
     * be called from the main thread.
     */
    private val _voucherResult = MutableLiveData<SyncResult>()
    val voucherResult: LiveData<SyncResult> get() = _voucherResult

    fun getVoucherByCustomer(voucherUuid: String) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so an unfinished
        // request posts nothing more.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue merges values that arrive before the main thread handles them, so a fast
            // response can reach observers without the loading state ever being seen.
            _voucherResult.postValue(SyncResult(loading = true))
            val result = voucherRepository.getVoucherByCustomer(customerUuid!!)
            if (result is NetworkResponse.Success) {
                System.out.println("VOUCHER VM: The customerId: $customerUuid the voucherUuid: $voucherUuid The result from getVoucherByCustomer: $result")
                // find returns the first voucher whose uuid matches, or null. A voucher that is
                // missing, or whose status is null, falls through to the success message. For
                // example, status 1 gives success and status 4 gives the redeemed error.
                val voucherData = result.body.find { voucherProperty ->
                    voucherProperty.uuid == voucherUuid
                }
                if (voucherData != null) {
                    voucherData.status?.let { status ->
                        // Status 4: the voucher has already been redeemed
                        if(status.toInt() == 4) {
                            _voucherResult.postValue(
                                SyncResult(
                                    error = MessageHolder(
                                        com.brivofen.evoucher.change.R.string.voucher_already_redeemed
                                    )
                                )
                            )
                            // Leaving the coroutine here stops the success result below from
                            // replacing the redeemed error.
                            return@launch
                        }
                    }
                }
                _voucherResult.postValue(
                    SyncResult(
                        success = MessageHolder(
                            com.brivofen.evoucher.change.R.string.download_voucher_success
                        )
                    )
                )

            } else if (result is NetworkResponse.DefaultApiError) {
                Logger.e(TAG, "Result code: ${result.code}")
                // Code 511 has its own token-expired message; every other API error code gets the
                // generic unknown-error text.
                if (result.code == 511) {
                    _voucherResult.postValue(
                        SyncResult(
                            error = MessageHolder(
                                com.brivofen.evoucher.change.R.string.token_expired
                            )
                        )
                    )
                } else {
                    _voucherResult.postValue(
                        SyncResult(
                            error = MessageHolder(
                                com.brivofen.evoucher.change.R.string.unknown_error_text
                            )
                        )
                    )
                }
            } else if (result is NetworkResponse.NetworkError) {
                _voucherResult.postValue(
                    SyncResult(
                        error = MessageHolder(
                            com.brivofen.evoucher.change.R.string.connection_error_text
                        )
                    )
                )
            } else {
                // This covers any other NetworkResponse subtype, which is reported as an unknown
                // error.
                _voucherResult.postValue(
                    SyncResult(
                        error = MessageHolder(
                            com.brivofen.evoucher.change.R.string.unknown_error_text
                        )
                    )
                )
            }
        }
    }

    fun resetVoucher() {
        // LiveData replays its latest value to new observers, so this replaces the previous
        // outcome with one built from two null arguments.
        _voucherResult.postValue(SyncResult(null, null))
    }

    companion object {
        const val TAG = "VoucherViewModel"
    }
}
