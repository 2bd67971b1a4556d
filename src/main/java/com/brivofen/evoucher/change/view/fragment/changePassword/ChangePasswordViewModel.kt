/*
 * Runs a password change through the repository and reports the outcome to the UI as a stream of
 * ChangeResult values. Both entry points launch in viewModelScope. Success paths go through
 * checkBasicSetup, which picks the next destination by whether a basic offline setting exists.
 * Failures post an error message holder instead.
 */
package com.brivofen.evoucher.change.view.fragment.changePassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.ChangePasswordRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

class ChangePasswordViewModel @Inject constructor(
    private val repository: ChangePasswordRepository,
    @Named("network") private val networkError: MessageHolder,
    @Named("unknown") private val unknownError: MessageHolder,
) : ViewModel() {

    private val _changeResult = MutableLiveData<ChangeResult>()

    val changeResult: LiveData<ChangeResult> = _changeResult

    fun changePasswordDev(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            // A true result defers to checkBasicSetup; false still posts the success message and
            // goes straight to the customer screen.
            if (repository.changePasswordDev(newPassword, oldPassword)) {
                checkBasicSetup()
            } else {
                val success =
                    MessageHolder(R.string.change_password_successfully)
                _changeResult.postValue(
                    ChangeResult(success = success, moveTo = R.id.nav_customer)
                )
            }
        }
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            // Only the response type chooses the outcome; any payload carried by Success is not
            // read.
            when (repository.changePassword(newPassword, oldPassword)) {
                is NetworkResponse.Success -> checkBasicSetup()
                is NetworkResponse.Empty -> {
                    // Empty counts as a failed change with its own message and no retry action.
                    _changeResult.postValue(
                        ChangeResult(
                            error = MessageHolder(
                                R.string.change_password_error
                            )
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // Retry the same request when the user taps the error action
                    val error = networkError.apply {
                        // apply changes the injected holder itself, so each network failure
                        // replaces its callback with one that captures the latest passwords and
                        // calls changePassword again.
                        action.clickCallback = {
                            changePassword(oldPassword, newPassword)
                        }
                    }
                    _changeResult.postValue(
                        ChangeResult(error = error)
                    )
                }
                else -> {
                    // Any other response type falls back to the shared unknown-error holder.
                    _changeResult.postValue(
                        ChangeResult(error = unknownError)
                    )
                }
            }
        }
    }

    private fun checkBasicSetup() {
        viewModelScope.launch {
            // With no basic offline setting yet, the user is sent to sync download before going
            // on.
            if (!repository.hasBasicOfflineSetting()) {
                val success = MessageHolder(R.string.change_password_successfully)
                // Posted values reach observers on the main thread; if several are posted before
                // delivery, observers see only the last.
                _changeResult.postValue(
                    ChangeResult(
                        success = success,
                        moveTo = R.id.action_changePasswordFragment_to_syncDownloadFragment
                    )
                )
            } else {
                val success =
                    MessageHolder(R.string.change_password_successfully)
                _changeResult.postValue(
                    ChangeResult(success = success, moveTo = R.id.nav_customer)
                )
            }
        }
    }
}
