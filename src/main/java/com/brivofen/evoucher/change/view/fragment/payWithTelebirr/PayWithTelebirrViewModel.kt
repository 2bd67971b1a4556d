/*
 * Drives a telebirr payment for a voucher sale and reports each stage to the UI through LiveData.
 * At construction it reads the customer id and a JSON voucher from the saved state and loads the
 * stored down payments. syncCustomerAndVoucher saves the voucher locally, uploads the customer and
 * then the voucher, and only then calls payWithTelebirr with the request stored by
 * setPaymentRequest, so that setter must run first. getPaymentStatus later asks for the payment's
 * state and writes it back to the local transaction record. Repository and network calls run in
 * viewModelScope coroutines.
 */
package com.brivofen.evoucher.change.view.fragment.payWithTelebirr

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.DownPaymentEntity
import com.brivofen.evoucher.change.data.local.entity.getActiveDownPayment
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.model.access.TransactionInfo
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.data.model.payment.PaymentStatus
import com.brivofen.evoucher.change.data.model.payment.TelebirrPaymentRequest
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.CashierApprovalRepository
import com.brivofen.evoucher.change.data.repositories.PaymentRepository
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.enums.TransactionStatus
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayWithTelebirrViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val syncRepository: SyncRepository,
    private val cashierApprovalRepository: CashierApprovalRepository,
    private val sharedPref: SharedPreferences,
    state: SavedStateHandle,
    @ApplicationContext private val appContext: Context
) : ViewModel() {
    companion object {
        const val TAG = "PayWithTelebirrViewModel"
    }

    /**
     * Null when the saved state has no "customer_uuid" entry.
     */
    val customerUUID: String? = state.get<String>("customer_uuid")

    /**
     * Parsed from the JSON string in the saved state once, when the ViewModel is built;
     * saveVoucher passes this object to the repository.
     */
    val voucher =
        Gson().fromJson(state.get<String>("voucher"), VoucherSaleInfo::class.java)

    /**
     * Filled once by getAllDownPayment from init; saveVoucher reads its current value to pick the
     * active down payment.
     */
    private val _downPayment = MutableLiveData<List<DownPaymentEntity>>()
    val downPayment: LiveData<List<DownPaymentEntity>> get() = _downPayment

    private val _paymentStatusResult = MutableLiveData<PaymentStatus>()
    val paymentStatusResult: LiveData<PaymentStatus> get() = _paymentStatusResult

    private val _syncResult = MutableLiveData<SyncResult>()
    val syncResult: LiveData<SyncResult> get() = _syncResult

    /**
     * Starts as "Unknown". getPaymentStatus sets it to "Paid", "Rejected", "Pending" or back to
     * "Unknown", and payWithTelebirr resets it to "Unknown" after a successful push.
     */
    private val _paymentResponse = MutableLiveData("Unknown")
    val paymentResponse: LiveData<String> get() = _paymentResponse

    /**
     * True only after a push whose response body has status 1.
     */
    private val _pushPaymentResponse = MutableLiveData(false)
    val pushPaymentResponse: LiveData<Boolean> get() = _pushPaymentResponse

    private val _referenceNo = MutableLiveData<String>()
    val referenceNo: MutableLiveData<String> get() = _referenceNo


    private val _transactionInfo = MutableLiveData<TransactionInfo>()
    val transactionInfo: LiveData<TransactionInfo> get() = _transactionInfo

    /**
     * Kept for syncVoucher, which reads it with a non-null assertion. If setPaymentRequest has not
     * been called by then, that read throws.
     */
    private var paymentRequest: TelebirrPaymentRequest? = null

    fun setPaymentRequest(pr: TelebirrPaymentRequest) {
        paymentRequest = pr
    }

    /**
     * Starts the down-payment load right away. If saveVoucher runs before the load posts its
     * value, the down payment it passes is null.
     */
    init {
        getAllDownPayment()
    }

    private fun getAllDownPayment() {
        viewModelScope.launch {
            val response = cashierApprovalRepository.getAllDownPayment()
            _downPayment.postValue(response)
        }
    }


    /**
     * Posts a loading state, sends the request, then posts one final PaymentStatus. A Success
     * response with status 1 means the push was accepted. Any other status marks the local
     * transaction REJECTED. Every non-Success response maps to a connection or unknown error text.
     */
    fun payWithTelebirr(
        paymentRequest: TelebirrPaymentRequest
    ) {
        Logger.e(TAG, "PayWithTelebirr: has been hit")
        viewModelScope.launch {
            _paymentStatusResult.postValue(PaymentStatus(loading = true))
            val response = paymentRepository.payWithTelebirr(
                paymentRequest
            )
            Logger.e(TAG, "PayWithTelebirr Response: $response")
            _paymentStatusResult.postValue(
                when (response) {
                    is NetworkResponse.Success -> {
                        // Assigning value directly works here because viewModelScope resumes on
                        // the main thread after the suspend call.
                        _pushPaymentResponse.value =
                            response.body.status == 1
                        _paymentResponse.value = "Unknown"
                        val referenceNo = response.body.referenceNo
                        _referenceNo.value = referenceNo
                        // The reference number is saved against the transaction uuid whenever it
                        // is present, even if the status is not 1, so a rejected push still keeps
                        // its reference.
                        if (!referenceNo.isNullOrBlank()) {
                            paymentRepository.updateTransactionReferenceNo(
                                paymentRequest.uuid,
                                referenceNo
                            )
                        }
                        // For example, status 1 yields the success text. A status of 0 instead
                        // updates the transaction to REJECTED and yields the unknown error text.
                        if (response.body.status == 1) {
                            PaymentStatus(success = R.string.payment_information_successful)
                        } else {
                            paymentRepository.updateTransactionStatus(
                                paymentRequest.uuid,
                                TransactionStatus.REJECTED
                            )
                            PaymentStatus(R.string.unknown_error_text)
                        }
                    }

                    is NetworkResponse.ApiError -> PaymentStatus(R.string.connection_error_text)
                    is NetworkResponse.Empty -> PaymentStatus(R.string.unknown_error_text)
                    is NetworkResponse.NetworkError -> PaymentStatus(R.string.connection_error_text)
                    is NetworkResponse.UnknownError -> PaymentStatus(R.string.unknown_error_text)
                    else -> PaymentStatus(R.string.unknown_error_text)
                }
            )
        }

    }

    /**
     * Returns true when the sale was saved. It returns null when there is no cashier or the
     * repository save returns null, and it never returns false. The down payment is whichever one
     * getActiveDownPayment picks from the loaded list, or null if the list has not loaded yet.
     */
    private suspend fun saveVoucher(): Boolean? {
        val cashierInfo = cashierApprovalRepository.getCashierInfo()
        if (cashierInfo == null) {
            return null
        } else {
            Logger.e(TAG, "Cashier ID: ${cashierInfo.id}")
            Logger.e(TAG, "Cashier Name: ${cashierInfo.name}")
            val downPayment: DownPaymentEntity? = downPayment.value?.let { getActiveDownPayment(it) }
            val result = cashierApprovalRepository.saveSaleVoucher(
                voucher,
                cashierInfo.id,
                -1,
                downPayment,
                0.00
            )
            return if (result == null) null else true
        }
    }

    /**
     * Runs the full chain: save locally, upload the customer, upload the voucher, then push the
     * payment. Each failing step posts an error to syncResult and stops the chain.
     */
    fun syncCustomerAndVoucher() {
        viewModelScope.launch {
            _syncResult.value = SyncResult(loading = true)
            // Holds the loading state for two seconds before the save begins.
            delay(2_000)
            // A null result stops the sync. The customer upload only runs after a successful save.
            val result = saveVoucher()
            println("PayWithTelebirr: The save result is: $result")
            // A null result fails this check just as false would, so only an explicit true moves
            // on to the upload.
            if (result != true) {
                _syncResult.value =
                    SyncResult(error = MessageHolder(R.string.save_failed))
                return@launch
            }
            val response = syncRepository.uploadCustomer(appContext)
            println("PayWithTelebirr: the response from sync customer: $response")
            // Empty is handled like Success, so an upload that returns no body still goes on to
            // the voucher upload. Any other response type, apart from the two errors below,
            // reaches the last branch.
            when (response) {
                is NetworkResponse.Empty -> {
                    syncVoucher()
                }

                is NetworkResponse.Success -> {
                    syncVoucher()
                }

                is NetworkResponse.ApiError -> {
                    _syncResult.value =
                        SyncResult(error = MessageHolder(R.string.connection_error_text))
                }

                is NetworkResponse.NetworkError -> {
                    _syncResult.value =
                        SyncResult(error = MessageHolder(R.string.connection_error_text))
                }


                else -> {
                    _syncResult.value =
                        SyncResult(error = MessageHolder(R.string.unknown_error_text))
                }
            }
        }
    }


    /**
     * Runs in its own coroutine after the customer upload. On success it does not post to
     * syncResult; the outcome then comes through paymentStatusResult from payWithTelebirr, so
     * syncResult is left in its loading state.
     */
    private fun syncVoucher() {
        viewModelScope.launch {
            val response = syncRepository.uploadVoucher(appContext)
            println("PayWithTelebirr: The response from sync voucher: $response")
            when (response) {
                is NetworkResponse.Success -> {
                    // Success and Empty both start the payment with the stored request.
                    payWithTelebirr(paymentRequest!!)
                }

                is NetworkResponse.Empty -> {
                    payWithTelebirr(paymentRequest!!)
                }

                is NetworkResponse.ApiError -> {
                    _syncResult.value =
                        SyncResult(error = MessageHolder(R.string.connection_error_text))
                }

                is NetworkResponse.NetworkError -> {
                    _syncResult.value =
                        SyncResult(error = MessageHolder(R.string.connection_error_text))
                }


                else -> {
                    _syncResult.value =
                        SyncResult(error = MessageHolder(R.string.unknown_error_text))
                }
            }
        }
    }

    /**
     * Posts loading, fetches the state for this transaction id, and mirrors it into the local
     * record and into paymentResponse. SUCCESSFUL posts its own result and returns early. REJECTED
     * and PENDING fall through so their message is posted by the outer postValue. Any other status
     * leaves the unknown error text.
     */
    fun getPaymentStatus(id: String) {
        viewModelScope.launch {
            _paymentStatusResult.postValue(PaymentStatus(loading = true))
            val paymentStatusResponse = paymentRepository.getPaymentStatus(id)
            Logger.e(
                TAG, "Payment Status Response: $paymentStatusResponse"
            )
            _paymentStatusResult.postValue(
                when (paymentStatusResponse) {
                    is NetworkResponse.Success -> {
                        // Default message, overwritten only by the REJECTED and PENDING branches.
                        @StringRes var info = R.string.unknown_error_text
                        paymentStatusResponse.body.status.let {
                            when (it) {
                                TransactionStatus.SUCCESSFUL -> {
                                    _paymentResponse.value = "Paid"
                                    paymentRepository.updateTransactionStatus(
                                        id,
                                        TransactionStatus.SUCCESSFUL
                                    )
                                    // Posted here because the return that follows leaves the
                                    // coroutine, so the outer postValue never runs for this case.
                                    _paymentStatusResult.postValue(PaymentStatus(success = R.string.payment_successful))
                                    return@launch
                                }

                                // For example, a REJECTED body sets paymentResponse to "Rejected",
                                // stores REJECTED for this id, and ends with
                                // PaymentStatus(R.string.payment_rejected).
                                TransactionStatus.REJECTED -> {
                                    _paymentResponse.value = "Rejected"
                                    paymentRepository.updateTransactionStatus(
                                        id,
                                        TransactionStatus.REJECTED
                                    )
                                    info = R.string.payment_rejected
                                }

                                TransactionStatus.PENDING -> {
                                    _paymentResponse.value = "Pending"
                                    paymentRepository.updateTransactionStatus(
                                        id,
                                        TransactionStatus.PENDING
                                    )
                                    info = R.string.payment_pending
                                }

                                else -> _paymentResponse.value = "Unknown"

                            }
                        }
                        PaymentStatus(info)
                    }

                    is NetworkResponse.ApiError -> PaymentStatus(R.string.connection_error_text)
                    is NetworkResponse.Empty -> PaymentStatus(R.string.unknown_error_text)
                    is NetworkResponse.NetworkError -> PaymentStatus(R.string.connection_error_text)
                    is NetworkResponse.UnknownError -> PaymentStatus(R.string.unknown_error_text)
                    else -> PaymentStatus(R.string.unknown_error_text)
                }
            )
        }
    }


    /**
     * Accepts only numbers that begin with "251" followed by exactly nine characters starting with
     * 7 or 9. "251912345678" leaves "912345678", which is nine long and starts with 9, so it
     * returns true. "0912345678" lacks the prefix and returns false, and "25191234" leaves five
     * characters and returns false.
     */
    fun validatePhoneNumber(phoneNumber: String): Boolean {
        if (phoneNumber.startsWith("251")) {
            val phone = phoneNumber.substring(3)
            return phone.length == 9 && (phone.startsWith("7") || phone.startsWith("9"))
        }
        return false
    }

}
