/*
 * Validates the admin forms for changing username and password, then runs the change through the
 * repository. The *DataChanged methods check input synchronously and publish a ChangeFormState.
 * The change methods call the repository in a coroutine and publish a ChangeResult holding either
 * a success or an error string resource. updateCardResult relays card results from any thread to
 * cardResult.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.repositories.AdminControlRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class AdminControlViewModel @Inject constructor(
    private val adminControlRepository: AdminControlRepository
) : ViewModel() {
    private val _changeFormState = MutableLiveData<ChangeFormState>()
    val changeFormState: LiveData<ChangeFormState> = _changeFormState

    private val _changeResult = MutableLiveData<ChangeResult>()
    val changeResult: LiveData<ChangeResult> = _changeResult

    private val _cardResult = MutableLiveData<CardResult>()
    val cardResult: LiveData<CardResult> = _cardResult

    var isReadyClearTag = false
    fun updateCardResult(cardResult: CardResult) {
        _cardResult.postValue(cardResult)
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            // The repository receives the new password first and the old password second.
            val isUpdated = adminControlRepository.changePassword(newPassword, oldPassword)
            if (isUpdated) {
                _changeResult.postValue(ChangeResult(success = R.string.change_password_successfully))
            } else {
                _changeResult.postValue(ChangeResult(error = R.string.change_password_error))
            }
        }
    }

    fun changeUsername(username: String, password: String) {
        viewModelScope.launch {
            // The repository receives the password first and the username second.
            val isUpdated = adminControlRepository.changeUsername(password, username)
            if (isUpdated) {
                _changeResult.postValue(ChangeResult(success = R.string.change_username_successfully))
            } else {
                _changeResult.postValue(ChangeResult(error = R.string.change_username_error))
            }
        }
    }

    /**
     * Only the first failing check is reported. For example, old "abcd" fails on length, while old
     * "abcde" with new "abcdef" and retype "abcdeg" reports the mismatch on the new-password
     * field.
     */
    fun passwordDataChanged(oldPassword: String, newPassword: String, reTypePassword: String) {
        if (!isPasswordValid(oldPassword)) {
            _changeFormState.value = ChangeFormState(passwordError = R.string.invalid_password)
        } else if (!isPasswordValid(newPassword)) {
            _changeFormState.value = ChangeFormState(newPasswordError = R.string.invalid_password)
        } else if (reTypePassword != newPassword) {
            _changeFormState.value = ChangeFormState(newPasswordError = R.string.not_match_password)
        } else {
            _changeFormState.value = ChangeFormState(isDataValid = true)
        }
    }

    fun usernameDataChanged(username: String, password: String) {
        if (!isUserNameValid(username)) {
            _changeFormState.value = ChangeFormState(usernameError = R.string.is_valid)
        } else if (!isPasswordValid(password)) {
            _changeFormState.value = ChangeFormState(passwordError = R.string.invalid_password)
        } else {
            _changeFormState.value = ChangeFormState(isDataValid = true)
        }
    }

    // A username validation check
    private fun isUserNameValid(username: String): Boolean {
        // Input containing "@" must match the platform email pattern. Other input only needs a
        // non-blank character, so "admin" passes.
        return if (username.contains("@")) {
            Patterns.EMAIL_ADDRESS.matcher(username).matches()
        } else {
            username.isNotBlank()
        }
    }

    // A password validation check
    private fun isPasswordValid(password: String): Boolean {
        // Requires at least five characters, so "abcd" fails and "abcde" passes.
        return password.length > 4
    }
}
