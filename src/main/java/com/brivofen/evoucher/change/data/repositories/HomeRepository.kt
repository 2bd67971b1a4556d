/*
 * Loads the signed-in officer's auth record and resource list from AuthDao. The officer id is read
 * from SharedPreferences once, at construction, and is -1 when no id is stored.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.AuthDao
import com.brivofen.evoucher.change.data.model.access.AuthInfo
import javax.inject.Inject

class HomeRepository @Inject constructor(
    private val authDao: AuthDao,
    sharePref: SharedPreferences
) {
    private var officerId = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)

    suspend fun getAgentInfo(): AuthInfo? {
        return authDao.get(officerId)
    }

    suspend fun resources(): List<String>{
        return authDao.getResources(officerId)
    }
}
