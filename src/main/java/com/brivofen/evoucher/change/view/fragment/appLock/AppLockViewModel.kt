package com.brivofen.evoucher.change.view.fragment.appLock

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppLockViewModel @Inject constructor(
    private val sharedPref: SharedPreferences
) : ViewModel() {

    /**
     * MyAccessibilityService reads the same preference and sends the user home whenever the
     * settings app comes to the front while it is true.
     */
    private val _isSettingsLocked =
        MutableLiveData(sharedPref.getBoolean("is_settings_app_locked", false))
    val isSettingsLocked: LiveData<Boolean> = _isSettingsLocked

    private val _isAuthenticated = MutableLiveData<Boolean?>()
    val isAuthenticated: LiveData<Boolean?> = _isAuthenticated

    fun setSettingsLocked(locked: Boolean) {
        sharedPref.edit().putBoolean("is_settings_app_locked", locked).apply()
        _isSettingsLocked.value = locked
    }

    /**
     * A correct PIN unlocks the settings app at once; a wrong one leaves the lock as it is.
     */
    fun validatePassword(pin: String) {
        val isValid = pin == sharedPref.getString("APP_LOCK_PIN", "1234")
        if (isValid) setSettingsLocked(false)
        _isAuthenticated.value = isValid
    }
}
