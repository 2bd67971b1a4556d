/*
 * Tells Dagger how to supply AgentAuthentication: AgentAuthenticationImpl wraps the remote
 * Authentication service, the auth, officer and change-password DAOs, and shared preferences.
 */
package com.brivofen.evoucher.change.di

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.AuthDao
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao
import com.brivofen.evoucher.change.data.local.dao.OfficerDao
import com.brivofen.evoucher.change.data.remote.service.Authentication
import com.brivofen.evoucher.change.data.repositories.AgentAuthentication
import com.brivofen.evoucher.change.data.repositories.AgentAuthenticationImpl
import dagger.Module
import dagger.Provides

@Module
object RepositoryModule {

    /**
     * This binding is unscoped, so each injection point gets a new AgentAuthenticationImpl rather
     * than a shared one.
     */
    @Provides
    fun provideOnlineAuthentication(
        authApi: Authentication,
        authDao: AuthDao,
        officerDao: OfficerDao,
        changePasswordDao: ChangePasswordDao,
        sharePref: SharedPreferences
    ): AgentAuthentication {
        return AgentAuthenticationImpl(authApi, authDao, officerDao, changePasswordDao, sharePref)
    }

}
