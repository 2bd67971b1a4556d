/*
 * Drives the login screen. On creation it loads the saved user names. Each login attempt goes
 * through an admin check, then an online authentication or a local offline check, and the outcome
 * is posted as a LoginResult on LiveData. Every agent path that succeeds passes a date check
 * before checkBasicSetup picks the next screen. That check compares the device's calendar date
 * with the server's date, which the server sends when online and which is estimated from a stored
 * anchor when offline. SharedPreferences holds the shared state: the last server used, the last
 * login time, the time anchor and a one-time flag that lets one date mismatch through.
 */
package com.brivofen.evoucher.change.view.fragment.login

import android.content.SharedPreferences
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.AuthEntity
import com.brivofen.evoucher.change.data.model.Action
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.LoginRepository
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toAuthEntity
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The network MessageHolder is an injected instance whose click callback is overwritten on each
 * network failure, so its retry always repeats the latest attempt.
 */
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val syncRepository: SyncRepository,
    private val sharePref: SharedPreferences,
    @Named("network")
    private val networkError: MessageHolder,
    @Named("unknown")
    private val unknownError: MessageHolder,
) : ViewModel() {

    private val _uploadDeviceStatusResult = MutableLiveData<SyncResult>()
    val uploadDeviceStatusResult: LiveData<SyncResult> = _uploadDeviceStatusResult

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    private val _userNames = MutableLiveData<List<String>>()
    val userNames: LiveData<List<String>> = _userNames

    /**
     * User names are requested as soon as the ViewModel is built, so observers get the list
     * without a separate call.
     */
    init {
        getAllLoginUserName()
    }

    private fun getAllLoginUserName() {
        // Runs on the IO dispatcher and hands the list over with postValue, which may be called
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val userNames = loginRepository.getAllUserName()
            _userNames.postValue(userNames)
        }
    }

    // --- Admin, online or offline login ---
    fun login(username: String, password: String, isLoginOnline: Boolean) {

        // With no stored expiry the default of 0 makes any current time count as expired.
        val today = Date().time
        val expiryTime = sharePref.getLong("AUTH_TOKEN_EXPIRY", 0L)
        val lastServer = sharePref.getString("LAST_USED_SERVER_IP", "") ?: ""
        val currentServer = sharePref.getString(
            "server_address_ip",
            "http://203.0.113.10:8080/evoucher/api/v1/"
        ) ?: ""

        val isTokenExpired = today > expiryTime
        // A missing last server reads as an empty string, which never equals the configured
        // address. The first login after install, or after the address is edited, is therefore
        // forced online.
        val isServerChanged = lastServer != currentServer

        Logger.e(TAG, "Today: $today")
        Logger.e(TAG, "Token Expiry Time: $expiryTime")
        Logger.e(TAG, "Is Token Expired: $isTokenExpired")
        Logger.e(TAG, "Last Used Endpoint: $lastServer")
        Logger.e(TAG, "Current Endpoint: $currentServer")
        Logger.e(TAG, "Has Endpoint Changed: $isServerChanged")

        viewModelScope.launch(Dispatchers.IO) {
            // 1️⃣ admin login first
            val isAdmin = loginRepository.adminIsExist(username)
            // Admin accounts are checked before agents and never reach the online or date checks.
            // The coroutine returns after posting either result.
            if (isAdmin) {
                Logger.e(TAG, "Admin Login")
                val adminEntity = loginRepository.adminLogin(username, password)
                val result = if (adminEntity != null) {
                    LoginResult(null, adminEntity)
                } else {
                    LoginResult(error = MessageHolder(R.string.admin_login_failed))
                }
                _loginResult.postValue(result)
                return@launch
            }

            val exists = loginRepository.agentIsExist(username)

            // 2️⃣ Online Login: User does not exist, online login is requested or endpoint changed
            if (!exists || isLoginOnline || isServerChanged) {
                Logger.e(TAG, "Online Login")

                // Only a status of 1 in the response body counts as success; any other status
                // reports login_failed.
                val response = loginRepository.authentication(username, password, false)
                when (response) {
                    is NetworkResponse.Success -> {
                        val authentication = response.body
                        if (authentication.status == 1) {
                            val entity = authentication.toAuthEntity()
                            val onlineDate = authentication.currentDate

                            // The server's currentDate drives the date check. The last server is
                            // saved only inside the success block, so until an online login gets
                            // past the date check, the endpoint still counts as changed and the
                            // next attempt goes online again.
                            validateOnlineDateAndProceed(onlineDate) {
                                checkBasicSetup(entity)

                                sharePref.edit()
                                    .putString("LAST_USED_SERVER_IP", currentServer)
                                    .apply()
                            }
                        } else {
                            _loginResult.postValue(
                                LoginResult(
                                    error = MessageHolder(R.string.login_failed)
                                )
                            )
                        }
                    }

                    is NetworkResponse.NetworkError -> {
                        // The callback re-runs login with the same username, password and online
                        // flag.
                        networkError.action.clickCallback = {
                            login(username, password, isLoginOnline)
                        }
                        _loginResult.postValue(LoginResult(error = networkError))
                    }

                    else -> {
                        _loginResult.postValue(LoginResult(error = unknownError))
                    }
                }
                return@launch
            }

            // 3️⃣ Offline Login: User exists, online login not requested and endpoint unchanged
            Logger.e(TAG, "Offline Login")
            // No date check runs when the offline credentials are rejected.
            val agent = loginRepository.offlineAgentLogin(username, password)
            if (agent != null) {
                validateOfflineDateAndProceed {
                    checkBasicSetup(agent)
                }
            } else {
                _loginResult.postValue(LoginResult(error = MessageHolder(R.string.login_failed)))
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. The empty LoginResult lets observers
     * clear an earlier outcome.
     */
    fun reset() {
        _loginResult.value = LoginResult()
    }

    /**
     * The login time is stored first, and uploadDeviceStatus reads it later. A first login
     * according to the local database takes priority: such a user goes to change password even
     * when basic offline settings are missing. Otherwise missing settings lead to the sync
     * download screen, and only a fully set up user goes home. The entity's own firstLogin field
     * is only logged.
     */
    private suspend fun checkBasicSetup(authEntity: AuthEntity) {
        sharePref.edit().putString("last_login_time", KTimeUtil.getCurrentDateTime()).apply()

        val basicSetupStatus = loginRepository.hasBasicOfflineSetting()
        val isFirstLoginInRoomDb = loginRepository.isFirstLogin(authEntity.userId)
        Logger.e(TAG, "isFirstLogin AuthEntity: ${authEntity.firstLogin}")
        Logger.e(TAG, "isFirstLogin Room DB: $isFirstLoginInRoomDb")
        if (isFirstLoginInRoomDb) {
            _loginResult.postValue(
                LoginResult(
                    agentLoginSuccess = authEntity,
                    moveTo = R.id.action_loginFragment_to_changePasswordFragment
                )
            )
        } else if (!basicSetupStatus) {
            _loginResult.postValue(
                LoginResult(
                    agentLoginSuccess = authEntity,
                    moveTo = R.id.action_loginFragment_to_syncDownloadFragment
                )
            )
        } else {
            _loginResult.postValue(
                LoginResult(
                    agentLoginSuccess = authEntity,
                    moveToHome = true
                )
            )
        }
    }

    private suspend fun validateOnlineDateAndProceed(onlineDate: Long?, onSuccess: suspend () -> Unit) {
        validateDateAndProceed(onlineDate, onSuccess)
    }

    private suspend fun validateOfflineDateAndProceed(onSuccess: suspend () -> Unit) {
        // elapsedRealtime is used because the stored device anchor is compared on that clock, not
        // on wall-clock time.
        val currentTime = SystemClock.elapsedRealtime()
        val estimatedServerTime = estimateServerTimeFromTrustedAnchor(currentTime)

        // Without a stored server time anchor there is nothing to compare against
        if (estimatedServerTime != null) {
            validateDateAndProceed(estimatedServerTime, onSuccess)
            return
        }
        // Reached only when no anchor can be estimated; the login then proceeds with no date check
        // at all.
        onSuccess()
    }

    private suspend fun validateDateAndProceed(serverTime: Long?, onSuccess: suspend () -> Unit) {
        // A null server time, such as a missing currentDate in the online response, skips the
        // check.
        if (serverTime == null) {
            onSuccess()
            return
        }

        val currentTime = System.currentTimeMillis()

        // Only the calendar day must agree, not the time. Server 10:00 and device 23:00 on the
        // same day pass, while server 23:30 and device 00:10 the next day fail.
        if (isSameCalendarDate(serverTime, currentTime)) {
            // Clearing the flag on a matching date means the one-time bypass becomes available
            // again after any later mismatch.
            clearDateMismatchBypassFlag() // Reset bypass flag since date is now correct
            onSuccess()
            return
        }
        // A second mismatch while the flag is still set is blocked with no action offered.
        if (isDateMismatchBypassUsed()) {
            _loginResult.postValue(
                LoginResult(
                    error = MessageHolder(R.string.phone_date_mismatch_blocked)
                )
            )
        } else {
            // The first mismatch shows a warning whose Continue action resumes the login.
            _loginResult.postValue(
                LoginResult(
                    error = MessageHolder(
                        R.string.phone_date_mismatch_warning,
                        action = Action(R.string.continue_text) {
                            // The one-time bypass is recorded before the login continues
                            viewModelScope.launch(Dispatchers.IO) {
                                // The flag is written before onSuccess runs, so the next mismatch
                                // is blocked until a matching date clears it.
                                markDateMismatchBypassUsed()
                                onSuccess()
                            }
                        }
                    )
                )
            )
        }
    }

    /**
     * The saved server time is advanced by the time the device has run since the anchor was saved
     * (elapsedRealtime, which a change of the device's date does not move). For example, server
     * 1,000,000 saved at device 900,000, with the device now at 960,000, gives 1,060,000. A stored
     * value of 0, or a device clock behind the anchor (it restarted since), means no anchor, so the
     * result is null.
     */
    private fun estimateServerTimeFromTrustedAnchor(deviceNow: Long): Long? {
        // A value of 0 for either key is treated as absent by the check below.
        val savedServerTime = sharePref.getLong("LAST_SERVER_TIME_AT_LOGIN", 0L)
        val deviceTimeSaved = sharePref.getLong("LAST_DEVICE_TIME_AT_LOGIN", 0L)

        return if (savedServerTime > 0L && deviceTimeSaved > 0L && deviceNow >= deviceTimeSaved) {
            savedServerTime + (deviceNow - deviceTimeSaved)
        } else null
    }

    private fun isSameCalendarDate(firstTimeMillis: Long, secondTimeMillis: Long): Boolean {
        // Calendar.getInstance uses the device's default time zone, so both instants are compared
        // as local dates.
        val first = Calendar.getInstance().apply { timeInMillis = firstTimeMillis }
        val second = Calendar.getInstance().apply { timeInMillis = secondTimeMillis }

        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.MONTH) == second.get(Calendar.MONTH) &&
                first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * The flag defaults to false, so a device that never stored it gets the warning with Continue
     * once.
     */
    private fun isDateMismatchBypassUsed(): Boolean {
        return sharePref.getBoolean("DATE_MISMATCH_BYPASS_USED", false)
    }

    private fun markDateMismatchBypassUsed() {
        sharePref.edit().putBoolean("DATE_MISMATCH_BYPASS_USED", true).apply()
    }

    private fun clearDateMismatchBypassFlag() {
        sharePref.edit().putBoolean("DATE_MISMATCH_BYPASS_USED", false).apply()
    }

    fun uploadDeviceStatus(appVersion: String, serialNumber: String, imei: String) {
        // Posts loading true, then sends the device details along with the last login time stored
        // by checkBasicSetup. The current time is used if no login time was stored.
        viewModelScope.launch(Dispatchers.IO) {
            _uploadDeviceStatusResult.postValue(SyncResult(loading = true))
            val lastLoginTime =
                sharePref.getString("last_login_time", KTimeUtil.getCurrentDateTime())
                    ?: KTimeUtil.getCurrentDateTime()

            val result = syncRepository.uploadDeviceStatus(
                appVersion,
                serialNumber,
                imei,
                lastLoginTime
            )

            // The result is only logged here, under a different tag from the rest of this class.
            Logger.e("SyncViewModel", "Device Status Upload Result >> $result")

            when (result) {
                is NetworkResponse.Success,
                is NetworkResponse.DefaultApiError -> {
                }

                is NetworkResponse.NetworkError -> {
                }

                is NetworkResponse.Empty -> {
                }
                else -> {}
            }
            // No branch above returns early, so loading is cleared after every response type.
            _uploadDeviceStatusResult.postValue(SyncResult(loading = false))
        }
    }

    companion object {
        const val TAG = "LoginViewModel"
    }
}
