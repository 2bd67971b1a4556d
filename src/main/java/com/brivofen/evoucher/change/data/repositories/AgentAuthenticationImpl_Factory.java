/*
 * Assembles AgentAuthenticationImpl from a remote Authentication service, three local DAOs and
 * SharedPreferences, each supplied by its own provider. create and the constructor only store the
 * five providers, get resolves all of them and hands the results to newInstance, and newInstance
 * calls the implementation's constructor directly. No provider is touched until get runs.
 */
package com.brivofen.evoucher.change.data.repositories;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.local.dao.AuthDao;
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao;
import com.brivofen.evoucher.change.data.local.dao.OfficerDao;
import com.brivofen.evoucher.change.data.remote.service.Authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class AgentAuthenticationImpl_Factory implements Factory<AgentAuthenticationImpl> {
  private final Provider<Authentication> authApiProvider;

  private final Provider<AuthDao> authDaoProvider;

  private final Provider<OfficerDao> officerDaoProvider;

  private final Provider<ChangePasswordDao> changePasswordDaoProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  // The providers are only stored here and none is resolved, so building the factory reads nothing
  // from the database, the network service or the preferences.
  public AgentAuthenticationImpl_Factory(Provider<Authentication> authApiProvider,
      Provider<AuthDao> authDaoProvider, Provider<OfficerDao> officerDaoProvider,
      Provider<ChangePasswordDao> changePasswordDaoProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    this.authApiProvider = authApiProvider;
    this.authDaoProvider = authDaoProvider;
    this.officerDaoProvider = officerDaoProvider;
    this.changePasswordDaoProvider = changePasswordDaoProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public AgentAuthenticationImpl get() {
    // The arguments follow the constructor's order: the API first, then authDao, officerDao,
    // changePasswordDao and the preferences. ChangePasswordRepository takes authDao before the
    // API, so the two orders differ.
    return newInstance(authApiProvider.get(), authDaoProvider.get(), officerDaoProvider.get(), changePasswordDaoProvider.get(), sharePrefProvider.get());
  }

  public static AgentAuthenticationImpl_Factory create(Provider<Authentication> authApiProvider,
      Provider<AuthDao> authDaoProvider, Provider<OfficerDao> officerDaoProvider,
      Provider<ChangePasswordDao> changePasswordDaoProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    return new AgentAuthenticationImpl_Factory(authApiProvider, authDaoProvider, officerDaoProvider, changePasswordDaoProvider, sharePrefProvider);
  }

  public static AgentAuthenticationImpl newInstance(Authentication authApi, AuthDao authDao,
      OfficerDao officerDao, ChangePasswordDao changePasswordDao, SharedPreferences sharePref) {
    // The values go straight to the constructor without null checks, so whatever a provider
    // returned is passed on as is.
    return new AgentAuthenticationImpl(authApi, authDao, officerDao, changePasswordDao, sharePref);
  }
}
