/*
 * Signs an officer in against the remote authentication service, caches the returned account
 * locally and records session data in shared preferences. Construction reads the stored officer,
 * organization and role once. It then starts a background token refresh that replays the stored
 * credentials when the local record marks the token expired. Successful online logins feed authDao
 * and the preference keys that later lookups read. The cashier and store helpers query officerDao
 * by the organization captured at construction, and offline logins match a hashed password against
 * cached officers.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import android.os.SystemClock
import com.brivofen.evoucher.change.data.local.dao.AuthDao
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao
import com.brivofen.evoucher.change.data.local.dao.OfficerDao
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.Authentication
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.encodedCredential
import com.brivofen.evoucher.change.domain.util.md5
import com.brivofen.evoucher.change.domain.util.toAuthEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AgentAuthenticationImpl @Inject constructor(
    private val authApi: Authentication,
    private val authDao: AuthDao,
    private val officerDao: OfficerDao,
    private val changePasswordDao: ChangePasswordDao,
    private val sharePref: SharedPreferences
) : AgentAuthentication {

    /**
     * Read once when the instance is built; saveSession writes the same keys but never updates
     * these fields, so they keep the values stored before construction, with -1 or an empty role
     * when nothing was saved.
     */
    private val officerId = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)
    private var organizationId = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
    private val officerRole = sharePref.getString("AUTH_ROLE_NAME", "")

    /**
     * The refresh is launched in its own IO scope and is not awaited, so the constructor returns
     * before any token is renewed.
     */
    init {
        if ("production".equals("dev")) {
            autoAuthenticationDev()
        }else{
            autoAuthentication()
        }
    }

    private fun autoAuthentication() {
        CoroutineScope(Dispatchers.IO).launch {
            // Check if token is expired
            val tokenExpired = authDao.isTokenExpired(officerId)
            // Returns early while the stored token is still valid, so only an expired token leads
            // to a network call.
            if (tokenExpired.not()) return@launch

            // If the token is expired, proceed to obtain a new one
            authDao.get(officerId)?.let { info ->
                authentication(info.username, info.encryptedPassword, true)
            }
        }
    }

    private fun autoAuthenticationDev() {
        CoroutineScope(Dispatchers.IO).launch {
            // Check if token is expired
            val tokenExpired = authDao.isTokenExpired(officerId)
            if (tokenExpired.not()) return@launch

            // If the token is expired, proceed to obtain a new one
            changePasswordDao.get(officerId)?.let { info ->
                authentication(info.userName, info.oldPassword, true)
            }
        }
    }

    override suspend fun authentication(
        username: String,
        password: String,
        auto: Boolean
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        // Automatic calls receive the already stored hash, so hashing is skipped; a manual call
        // hashes the typed password with md5, and both paths put the same value into the
        // credential.
        val encryptedPassword = if (auto) password else password.md5()
        val encodedCredential = encodedCredential(username, encryptedPassword)
        when (val response = authApi.authenticate(encodedCredential)) {
            is NetworkResponse.Success -> {

                if (response.body.status == 1) {

                    val entity = response.body.toAuthEntity()

                    entity.encryptedPassword = encryptedPassword

                    // Evaluated before insertOrUpdate, because after the insert the username would
                    // always exist and firstLogin would always be false.
                    entity.firstLogin = !authDao.isExist(username)

                    authDao.insertOrUpdate(entity)

                    //save to share preferences
                    val officerId = response.body.officerId ?: -1
                    // Missing ids fall back to -1 and missing strings to empty, matching the
                    // defaults the fields above use when reading these keys.
                    val organizationId = response.body.organizationId ?: -1
                    val userId = response.body.userId ?: -1
                    this.saveSession(
                        officerId,
                        organizationId,
                        userId,
                        response.body.roleName ?: "",
                        response.body.token ?: "",
                        response.body.tokenExpiryTime,
                        response.body.nfcKey ?: ""
                    )

                    // Pairs the server clock with elapsedRealtime, which counts from boot and does
                    // not follow wall-clock changes, so the two stored values together anchor
                    // server time to a monotonic device reading.
                    val serverTime = response.body.currentDate
                    if (serverTime != null) {
                        sharePref.edit().apply {
                            putLong("LAST_SERVER_TIME_AT_LOGIN", serverTime)
                            putLong("LAST_DEVICE_TIME_AT_LOGIN", SystemClock.elapsedRealtime())
                            apply()
                        }
                    }
                }

                // Returned whenever the call succeeds, even when status is not 1 and nothing was
                // saved, so callers must inspect the status themselves.
                return response
            }

            else -> {
                return response
            }
        }
    }

    override suspend fun cashierAuthentication(
        username: String,
        password: String
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        val encryptedPassword = password.md5()
        val encodedCredential = encodedCredential(username, encryptedPassword)
        when (val response = authApi.authenticate(encodedCredential)) {
            is NetworkResponse.Success -> {

                // Check if response is success
                if (response.body.status == 1) {
                    // Check if organization id is valid
                    val matchedOrganization =
                        response.body.organizationId?.let { it == this.organizationId }
                    // matchedOrganization is null when the response has no organization and false
                    // when it differs: with a session organization of 5 and a response of 7,
                    // nothing is cached, yet the response is still returned. This path never calls
                    // saveSession, so the agent's session keys stay as they were.
                    if (matchedOrganization == true) {
                        val entity = response.body.toAuthEntity()
                        entity.encryptedPassword = encryptedPassword
                        entity.firstLogin = !authDao.isExist(username)
                        authDao.insertOrUpdate(entity)
                    }
                }

                return response
            }

            else -> return response
        }
    }

    override suspend fun getCashierUserName(): String {
        // Roles are tried in this order and the first cashier name found wins; an empty string
        // means neither role has a cashier in this organization.
        listOf("ROLE_MFI_CASHIER", "ROLE_MFI_AGENT_CASHER").forEach { role ->
            officerDao.getCashier(organizationId, role).let {
                Logger.e(TAG, "Cashier Name for $role: ${it ?: ""}")
                if (it != null) return it
            }
        }
        return ""
    }

    override suspend fun getCashierInfo(): OfficerEntity? {
        Logger.e(TAG, "Organization ID: $organizationId")
        val role = officerRole
        // The role comes from construction time; it is a nullable String, and toString turns null
        // into the text "null" rather than failing.
        val userName = officerDao.getCashier(organizationId, role.toString())
        Logger.e(TAG, "Cashier User Name: $userName")
        return userName?.let {
            officerDao.getCashierInfo(it)
        }
    }

    override suspend fun offlineCashierLogin(username: String, password: String): OfficerEntity? {
        val encryptedPassword = password.md5()
        // Offline login matches the md5 of the entered password against the cached hash and
        // returns null when no officer matches.
        return officerDao.get(username, encryptedPassword)
    }

    override suspend fun getStoreUserName(): String {
        return officerDao.getStore(organizationId) ?: ""
    }

    override suspend fun offlineStoreLogin(username: String, password: String): OfficerEntity? {
        val encryptedPassword = password.md5()
        return officerDao.get(username, encryptedPassword)
    }

    override fun saveSession(
        officerId: Int,
        organizationId: Int,
        userId: Int,
        roleName: String,
        token: String,
        tokenExpiry: Long?,
        nfcKey: String
    ): Boolean {
        val sharePref = sharePref.edit()
        sharePref.putInt("AUTH_AUTH_OFFICER_ID", officerId)
        sharePref.putInt("AUTH_ORGANIZATION_ID", organizationId)
        sharePref.putInt("AUTH_USER_ID", userId)
        sharePref.putString("AUTH_ROLE_NAME", roleName)
        sharePref.putString("AUTH_TOKEN", token)

        // A null expiry leaves any previously stored expiry in place instead of clearing it.
        tokenExpiry?.let {
            sharePref.putLong("AUTH_TOKEN_EXPIRY", it)
        }

        sharePref.putString("NFC_KEY", nfcKey)
        // commit writes synchronously and returns whether the write succeeded, unlike the apply
        // used for the server-time pair.
        return sharePref.commit()
    }

    override suspend fun hasBasicOfflineSetting(): Boolean {
        // Uses the ids read at construction, not those saved by a later login through this
        // instance.
        return authDao.hasBasicOfflineSetting(officerId, organizationId)
    }

    override suspend fun isFirstLogin(userId: Int): Boolean {
        return authDao.isFirstLogin(userId)
    }

    companion object {
        const val TAG = "AgentAuthenticationImpl"
    }
}
