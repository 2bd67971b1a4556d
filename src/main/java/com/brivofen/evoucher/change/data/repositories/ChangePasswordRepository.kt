/*
 * Changes an officer's password, either through the remote authentication API or only in local
 * storage. Both paths first look up the stored auth record by officer ID and the MD5 hash of the
 * old password, so a wrong old password stops the change before anything is written. The online
 * path writes the new hash to the officer and auth tables only after the server answers with at
 * least one message of status 1. The local path updates both tables and records the change, tagged
 * with the environment, in the change-password table. Officer, organization and server values are
 * read from SharedPreferences once, at construction.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.AuthDao
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao
import com.brivofen.evoucher.change.data.local.dao.OfficerDao
import com.brivofen.evoucher.change.data.local.entity.ChangePasswordEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.Authentication
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.md5
import com.brivofen.evoucher.change.domain.util.toChangePassword
import javax.inject.Inject

class ChangePasswordRepository @Inject constructor(
    private val authDao: AuthDao,
    private val authApi: Authentication,
    private val officerDao: OfficerDao,
    private val changePasswordDao: ChangePasswordDao,
    sharePref: SharedPreferences
) {
    /**
     * Stays -1 when no officer ID is stored, and every lookup below then runs with -1.
     */
    private val officerId: Int = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)
    private var organizationId: Int = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
    private val currentServerName: String = sharePref.getString("server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/") ?: "http://203.0.113.10:8080/evoucher/api/v1/"

    // Environment is derived from the configured server address; anything else falls back to UAT
    private var environmentType: String = (if (NetworkUtils.isProdEnvironment(currentServerName))
        "PROD" else if (NetworkUtils.isDevEnvironment(currentServerName))
        "DEV" else if (NetworkUtils.isUatEnvironment(currentServerName))
        "UAT" else "UAT")

    suspend fun changePassword(
        newPassword: String, oldPassword: String
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // A wrong old password, or no auth row for this officer, yields Empty(true) and no call to
        // the server.
        val authEntity = authDao.get(officerId, oldPassword.md5()) ?: return NetworkResponse.Empty(true)
        val newEncryptedPass = newPassword.md5()
        val changePassword = authEntity.toChangePassword(oldPassword.md5(), newEncryptedPass)
        val changePasswordResponse = authApi.pushChangePassword(arrayListOf(changePassword))
        // Error and other non-success responses go back to the caller unchanged, and local data is
        // left as it was.
        if (changePasswordResponse !is NetworkResponse.Success) {
            return changePasswordResponse
        }
        if (changePasswordResponse.body.isEmpty()) {
            return changePasswordResponse
        }
        // Local data changes only if some message has status 1. For example, a body of [status 0,
        // status 1] proceeds, while [status 0] returns with nothing written.
        if (changePasswordResponse.body.none { it.status == 1 }) {
            return changePasswordResponse
        }
        authEntity.encryptedPassword = newEncryptedPass
        authEntity.firstLogin = false
        officerDao.update(officerId, newEncryptedPass)
        authDao.update(authEntity)
        return changePasswordResponse
    }

    /**
     * Returns true only when the auth row and the officer row each report exactly one updated row,
     * and the insert returns the user's ID.
     */
    suspend fun changePasswordDev(newPassword: String, oldPassword: String): Boolean {
        val encryptedPassword = oldPassword.md5()
        val newEncryptedPass = newPassword.md5()
        val authEntity = authDao.get(officerId, encryptedPassword) ?: return false
        authEntity.encryptedPassword = newEncryptedPass
        authEntity.firstLogin = false
        val changePasswordEntity = ChangePasswordEntity(
            authEntity.userId,
            officerId,
            userName = authEntity.username,
            oldPassword = encryptedPassword,
            newPassword = newEncryptedPass,
            envProfile = environmentType,
        )
        // A count other than 1 returns false before the officer table or the change log is
        // touched.
        val rowEffected = authDao.update(authEntity)
        if (rowEffected != 1) {
            return false
        }
        val officeRowEffected = officerDao.update(officerId, newEncryptedPass)
        if (officeRowEffected != 1) {
            return false
        }
        val changePasswordId = changePasswordDao.insertOrUpdate(changePasswordEntity)
        // insertOrUpdate returns a Long that is narrowed to Int. Success means it equals the user
        // ID, e.g. 42L matches userId 42.
        return changePasswordId.toInt() == authEntity.userId
    }

    suspend fun hasBasicOfflineSetting(): Boolean {
        return authDao.hasBasicOfflineSetting(officerId, organizationId)
    }
}
