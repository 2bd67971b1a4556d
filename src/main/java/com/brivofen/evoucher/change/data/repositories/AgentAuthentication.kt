/*
 * Declares store and cashier login, both online and offline, along with session storage and setup
 * checks. Online logins return a NetworkResponse that holds either an AuthResponse or an
 * ErrorResponse. Offline logins return the matching OfficerEntity, or null when none matches.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse

interface AgentAuthentication {
    /**
     * auto defaults to true, so callers may leave it out.
     */
    suspend fun authentication(username: String, password: String, auto: Boolean = true): NetworkResponse<AuthResponse, ErrorResponse>
    suspend fun cashierAuthentication(username: String, password: String): NetworkResponse<AuthResponse, ErrorResponse>
    suspend fun offlineStoreLogin(username: String, password: String): OfficerEntity?
    suspend fun offlineCashierLogin(username: String, password: String): OfficerEntity?
    suspend fun getStoreUserName(): String
    suspend fun getCashierUserName(): String
    suspend fun getCashierInfo(): OfficerEntity?
    fun saveSession(officerId: Int, organizationId: Int, userId: Int, roleName: String, token: String, tokenExpiry: Long?, nfcKey: String): Boolean
    suspend fun hasBasicOfflineSetting(): Boolean

    suspend fun isFirstLogin(userId: Int): Boolean
}
