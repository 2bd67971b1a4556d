package com.brivofen.evoucher.change.view.fragment.sync.both

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Each sync operation posts a loading state first, then exactly one outcome to its own LiveData.
 * Empty file lists and per-file uploads are the exceptions.
 */
@HiltViewModel
class SyncViewModel @Inject constructor(
    private val repository: SyncRepository,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    private val _customerDownloadResult = MutableLiveData<SyncResult>()

    private val _inputDownloadResult = MutableLiveData<SyncResult>()

    private val _uploadProfilePicResult = MutableLiveData<SyncResult>()

    private val _inputBalancesResult = MutableLiveData<SyncResult>()

    private val _inputBalanceResult = MutableLiveData<SyncResult>()

    /**
     * These message holders are shared by every operation, so a retry action set on networkError
     * applies to whichever call failed most recently.
     */
    private val unknownError = MessageHolder(R.string.unknown_error)

    private val networkError = MessageHolder(R.string.network_error)



    /**
     * upload customer profile pictures in bulk
     */
    fun uploadCustomersProfilePic(files: Array<File>) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on Dispatchers.IO; setValue must only be
            // called on the main thread.
            _uploadProfilePicResult.postValue(SyncResult(loading = true))

            Logger.e("SyncViewModel", "Files size : ${files.size}")

            // With no files, no request is made and the user sees the "no photos" message instead.
            if (files.isEmpty()) {
                _uploadProfilePicResult.postValue(SyncResult(result = MessageHolder(R.string.no_photos)))
                return@launch
            }

            // Files are uploaded one after another, and a result is posted for each. postValue
            // only delivers the latest value pending when the main thread runs, so observers may
            // see just the final file's outcome.
            for (file in files) {

                // Every file is sent as image/jpeg, whatever its extension.
                val reqFile: RequestBody = file.asRequestBody(
                    "image/jpeg".toMediaTypeOrNull()
                )
                // The server reads the image from the "photo" form field.
                val body = MultipartBody.Part.createFormData("photo", file.name, reqFile)

                // The file name without its extension is passed to the repository alongside the
                // multipart body.
                val result = when (val res =
                    repository.uploadProfilePic(file.nameWithoutExtension, body)) {
                    is NetworkResponse.Success -> {
                        // Only the first entry's status decides the outcome; it must be exactly 1,
                        // and a null status counts as a failure.
                        if (res.body[0].status != null && res.body[0].status == 1) {
                            SyncResult(result = MessageHolder(R.string.upload_photo_success))
                        } else {
                            SyncResult(MessageHolder(R.string.upload_photo_failure))
                        }
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // A 511 response is shown as an expired token. Any other API error is
                        // reported as not synchronized.
                        if (res.code == 511) {
                            SyncResult(
                                MessageHolder(
                                    R.string.token_expired
                                )
                            )
                        } else {
                            SyncResult(
                                MessageHolder(
                                    R.string.not_synchronized_error
                                )
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        // Retry uploads the whole array again, including files that already
                        // succeeded. The new callback replaces whatever an earlier failure set on
                        // the shared networkError.
                        networkError.action.clickCallback = {
                            uploadCustomersProfilePic(files)
                        }
                        SyncResult(networkError)
                    }
                    is NetworkResponse.Empty -> {
                        // An empty response is reported as already synced, not as an error.
                        SyncResult(result = MessageHolder(R.string.already_sync))
                    }

                    else -> {
                        SyncResult(unknownError)
                    }
                }

                _uploadProfilePicResult.postValue(result)
            }

        }
    }

    /**
     * Download officer details and loan settings for mfi
     */
    fun downloadAllSetting() {
        println("downloadAllSettings has been callled")
        // Every role downloads officer details; only MFI users also get loan settings.
        if (repository.isRoleMFI()) {
            downloadOfficerDetail()
            downloadLoanSetting()
        } else {
            downloadOfficerDetail()
        }
    }

    /**
     * Download customers from the server.
     */
    fun downloadCustomer() {
        viewModelScope.launch(Dispatchers.IO) {
            _customerDownloadResult.postValue(SyncResult(loading = true))
            val result = when (val res = repository.downloadCustomers()) {
                is NetworkResponse.Success -> {
                    SyncResult(result = MessageHolder(R.string.download_customer_success))
                }
                is NetworkResponse.DefaultApiError -> {
                    Logger.e("SyncViewModel", "Result code: ${res.code}")
                    // Only 511 is told apart as an expired token; every other API code falls back
                    // to the generic unknown error.
                    if (res.code == 511) {
                        SyncResult(
                            MessageHolder(
                                R.string.token_expired
                            )
                        )
                    } else {
                        SyncResult(
                            unknownError
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.action.clickCallback = { downloadCustomer() }
                    SyncResult(networkError)
                }
                else -> {
                    SyncResult(unknownError)
                }
            }

            _customerDownloadResult.postValue(result)
        }
    }

    /**
     * Download card allocation
     */
    fun downloadVoucherAndCardAllocation() {
        downloadCardAllocation()
    }

    /**
     * Download input commodity list
     */
    fun downloadInput() {
        viewModelScope.launch(Dispatchers.IO) {
            _inputDownloadResult.postValue(SyncResult(loading = true))

            val result = when (val res = repository.downloadCommodity()) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        result = MessageHolder(R.string.download_input_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    if (res.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.action.clickCallback = { downloadInput() }
                    SyncResult(networkError)
                }
                else -> {
                    SyncResult(unknownError)
                }
            }
            _inputDownloadResult.postValue(result)
        }
    }

    /**
     * Download loan settings
     */
    fun downloadAllLoanSetting() {
        downloadLoanSetting()
    }

    /**
     * Download input balance
     */
    fun downloadInputBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            _inputBalanceResult.postValue(SyncResult(loading = true))

            // The application context is passed, so the repository never holds on to an activity.
            val result = when (val res = repository.downloadInputBalance(appContext)) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        result = MessageHolder(R.string.download_input_balance_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    if (res.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.action.clickCallback = { downloadInputBalance() }
                    SyncResult(networkError)
                }
                else -> {
                    SyncResult(unknownError)
                }
            }

            _inputBalanceResult.postValue(result)
        }
    }

    /**
     * Download input balances
     */
    fun downloadInputBalances() {
        // Unlike the other operations, this launches on viewModelScope's default dispatcher,
        // Dispatchers.Main.immediate, not on Dispatchers.IO.
        viewModelScope.launch {
            _inputBalancesResult.postValue(SyncResult(loading = true))

            val result = when (val res = repository.downloadInputBalances(appContext)) {
                is NetworkResponse.Success -> {
                    SyncResult(
                        result = MessageHolder(R.string.download_daily_input_balance_success)
                    )
                }
                is NetworkResponse.DefaultApiError -> {
                    if (res.code == 511) {
                        SyncResult(MessageHolder(R.string.token_expired))
                    } else {
                        SyncResult(unknownError)
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.action.clickCallback = { downloadInputBalances() }
                    SyncResult(networkError)
                }
                else -> {
                    SyncResult(unknownError)
                }
            }

            _inputBalancesResult.postValue(result)

        }
    }

    companion object
}
