/*
 * Builds ChangePasswordRepository from three local DAOs, the remote Authentication service and
 * SharedPreferences. The factory stores one provider per dependency, get resolves all five and
 * passes them to newInstance, and newInstance invokes the constructor. It needs the same five
 * types as AgentAuthenticationImpl_Factory but takes them in a different order.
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
public final class ChangePasswordRepository_Factory implements Factory<ChangePasswordRepository> {
  private final Provider<AuthDao> authDaoProvider;

  private final Provider<Authentication> authApiProvider;

  private final Provider<OfficerDao> officerDaoProvider;

  private final Provider<ChangePasswordDao> changePasswordDaoProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  // Only the providers are stored. The first two parameters are authDao then authApi, the reverse
  // of AgentAuthenticationImpl_Factory, so code that builds one factory from the other's arguments
  // must reorder them.
  public ChangePasswordRepository_Factory(Provider<AuthDao> authDaoProvider,
      Provider<Authentication> authApiProvider, Provider<OfficerDao> officerDaoProvider,
      Provider<ChangePasswordDao> changePasswordDaoProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    this.authDaoProvider = authDaoProvider;
    this.authApiProvider = authApiProvider;
    this.officerDaoProvider = officerDaoProvider;
    this.changePasswordDaoProvider = changePasswordDaoProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // Every get resolves all five providers in order and builds a new repository. Whether the DAOs
    // and preferences inside are shared with other objects depends on the providers' own scope.
    return newInstance(authDaoProvider.get(), authApiProvider.get(), officerDaoProvider.get(), changePasswordDaoProvider.get(), sharePrefProvider.get());
  }

  public static ChangePasswordRepository_Factory create(Provider<AuthDao> authDaoProvider,
      Provider<Authentication> authApiProvider, Provider<OfficerDao> officerDaoProvider,
      Provider<ChangePasswordDao> changePasswordDaoProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    // Static alternative to the constructor, holding the same five providers in the same order.
    return new ChangePasswordRepository_Factory(authDaoProvider, authApiProvider, officerDaoProvider, changePasswordDaoProvider, sharePrefProvider);
  }

  public static ChangePasswordRepository newInstance(AuthDao authDao, Authentication authApi,
      OfficerDao officerDao, ChangePasswordDao changePasswordDao, SharedPreferences sharePref) {
    // The arguments go to the constructor unchanged and without null checks, with authDao first
    // and authApi second.
    return new ChangePasswordRepository(authDao, authApi, officerDao, changePasswordDao, sharePref);
  }
}
