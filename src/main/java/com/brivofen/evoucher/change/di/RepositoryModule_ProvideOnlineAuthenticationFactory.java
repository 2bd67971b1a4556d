/*
 * Builds the AgentAuthentication repository: get() pulls the remote Authentication API, the
 * AuthDao, OfficerDao and ChangePasswordDao, and SharedPreferences from five providers. It passes
 * them, in that order, to RepositoryModule.INSTANCE.provideOnlineAuthentication and checks the
 * result for null before returning it. create and the constructor take the same five providers in
 * the same order. The static method accepts values that are already resolved.
 */
package com.brivofen.evoucher.change.di;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.local.dao.AuthDao;
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao;
import com.brivofen.evoucher.change.data.local.dao.OfficerDao;
import com.brivofen.evoucher.change.data.remote.service.Authentication;
import com.brivofen.evoucher.change.data.repositories.AgentAuthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOnlineAuthenticationFactory implements Factory<AgentAuthentication> {
  /**
   * The five provider fields are read only in get(); the constructor stores them without resolving
   * any, so no dependency is created until a value is requested.
   */
  private final Provider<Authentication> authApiProvider;

  private final Provider<AuthDao> authDaoProvider;

  private final Provider<OfficerDao> officerDaoProvider;

  private final Provider<ChangePasswordDao> changePasswordDaoProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  public RepositoryModule_ProvideOnlineAuthenticationFactory(
      Provider<Authentication> authApiProvider, Provider<AuthDao> authDaoProvider,
      Provider<OfficerDao> officerDaoProvider,
      Provider<ChangePasswordDao> changePasswordDaoProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    this.authApiProvider = authApiProvider;
    this.authDaoProvider = authDaoProvider;
    this.officerDaoProvider = officerDaoProvider;
    this.changePasswordDaoProvider = changePasswordDaoProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public AgentAuthentication get() {
    // Each call resolves all five providers before the module method runs, so a failure in any one
    // dependency surfaces here rather than inside the repository.
    return provideOnlineAuthentication(authApiProvider.get(), authDaoProvider.get(), officerDaoProvider.get(), changePasswordDaoProvider.get(), sharePrefProvider.get());
  }

  public static RepositoryModule_ProvideOnlineAuthenticationFactory create(
      Provider<Authentication> authApiProvider, Provider<AuthDao> authDaoProvider,
      Provider<OfficerDao> officerDaoProvider,
      Provider<ChangePasswordDao> changePasswordDaoProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    return new RepositoryModule_ProvideOnlineAuthenticationFactory(authApiProvider, authDaoProvider, officerDaoProvider, changePasswordDaoProvider, sharePrefProvider);
  }

  public static AgentAuthentication provideOnlineAuthentication(Authentication authApi,
      AuthDao authDao, OfficerDao officerDao, ChangePasswordDao changePasswordDao,
      SharedPreferences sharePref) {
    // Wraps the module result in checkNotNullFromProvides, which throws a NullPointerException if
    // provideOnlineAuthentication returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOnlineAuthentication(authApi, authDao, officerDao, changePasswordDao, sharePref));
  }
}
