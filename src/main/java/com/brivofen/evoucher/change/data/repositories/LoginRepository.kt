/*
 * Handles sign-in for admins and agents and forwards every AgentAuthentication call to the
 * injected agentAuthentication instance. Admin and offline agent sign-in compare the MD5 hash of
 * the typed password with the hashes stored in the local tables. A successful offline agent
 * sign-in also stores a session through the delegated saveSession. Everything else is a direct
 * pass-through, so its behaviour depends entirely on the injected implementation.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.AdminDao
import com.brivofen.evoucher.change.data.local.dao.AuthDao
import com.brivofen.evoucher.change.data.local.entity.AdminEntity
import com.brivofen.evoucher.change.data.local.entity.AuthEntity
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.domain.util.md5
import javax.inject.Inject

/**
 * Implements AgentAuthentication and also wraps an instance of it, so every override below simply
 * forwards to that instance.
 */
class LoginRepository @Inject constructor(
    private val authDao: AuthDao,
    private val adminDao: AdminDao,
    private val agentAuthentication: AgentAuthentication
) : AgentAuthentication {

    suspend fun getAllUserName() = authDao.getAll()
    suspend fun adminIsExist(username: String): Boolean {
        return adminDao.isExist(username)
    }

    /**
     * Returns null when no admin row matches both the username and the MD5 hash of the password.
     */
    suspend fun adminLogin(username: String, password: String): AdminEntity? {
        return adminDao.get(username, password.md5())
    }

    suspend fun offlineAgentLogin(username: String, password: String): AuthEntity? {
        // Null when no stored agent matches, and then no session is saved.
        val userInfo = authDao.get(username, password.md5())

        userInfo?.let {
            // Missing ids are saved as -1 and missing strings as "". The Boolean returned by
            // saveSession is ignored, so the login succeeds even if saving fails.
            saveSession(
                it.officerId ?: -1,
                it.organizationId ?: -1,
                it.userId,
                it.roleName ?: "",
                it.token ?: "",
                it.tokenExpiryTime,
                it.nfcKey ?: ""
            )
        }
        return userInfo
    }

    suspend fun agentIsExist(username: String): Boolean {
        return authDao.isExist(username)
    }

    /**
     * The auto flag is passed through unchanged.
     */
    override suspend fun authentication(
        username: String,
        password: String,
        auto: Boolean
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return agentAuthentication.authentication(username, password, auto)
    }

    override suspend fun cashierAuthentication(
        username: String,
        password: String
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return agentAuthentication.cashierAuthentication(username, password)
    }

    override suspend fun getCashierInfo(): OfficerEntity? {
        return agentAuthentication.getCashierInfo()
    }

    override suspend fun getCashierUserName(): String {
        return agentAuthentication.getCashierUserName()
    }

    override suspend fun getStoreUserName(): String {
        return agentAuthentication.getStoreUserName()
    }

    override suspend fun hasBasicOfflineSetting(): Boolean {
        return agentAuthentication.hasBasicOfflineSetting()
    }

    override suspend fun isFirstLogin(userId: Int): Boolean {
        return agentAuthentication.isFirstLogin(userId)
    }

    override suspend fun offlineCashierLogin(username: String, password: String): OfficerEntity? {
        return agentAuthentication.offlineCashierLogin(username, password)
    }

    override suspend fun offlineStoreLogin(username: String, password: String): OfficerEntity? {
        return agentAuthentication.offlineStoreLogin(username, password)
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
        return agentAuthentication.saveSession(
            officerId,
            organizationId,
            userId,
            roleName,
            token,
            tokenExpiry,
            nfcKey
        )
    }
}
