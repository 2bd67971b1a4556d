/*
 * Builds LoginViewModel objects for Dagger from five Providers: the login and sync repositories,
 * SharedPreferences, and two MessageHolder values. get() reads every Provider when it is called
 * and passes the values to newInstance, which invokes the constructor. create() only wraps the
 * Providers. Both MessageHolder Providers have the same type, so only the field and parameter that
 * hold each one tell them apart.
 */
package com.brivofen.evoucher.change.view.fragment.login;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.model.MessageHolder;
import com.brivofen.evoucher.change.data.repositories.LoginRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  /**
   * This field and networkErrorProvider share a type, so the compiler cannot catch it if they are
   * swapped in the constructor, in create() or in newInstance.
   */
  private final Provider<MessageHolder> unknownErrorProvider;

  private final Provider<MessageHolder> networkErrorProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SharedPreferences> sharePrefProvider,
      Provider<MessageHolder> unknownErrorProvider,
      Provider<MessageHolder> networkErrorProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.unknownErrorProvider = unknownErrorProvider;
    this.networkErrorProvider = networkErrorProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each Provider is read once per call, left to right in parameter order, before the view model
    // is built.
    return newInstance(loginRepositoryProvider.get(), syncRepositoryProvider.get(), sharePrefProvider.get(), unknownErrorProvider.get(), networkErrorProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SharedPreferences> sharePrefProvider,
      Provider<MessageHolder> unknownErrorProvider,
      Provider<MessageHolder> networkErrorProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, syncRepositoryProvider, sharePrefProvider, unknownErrorProvider, networkErrorProvider);
  }

  public static LoginViewModel newInstance(LoginRepository loginRepository,
      SyncRepository syncRepository, SharedPreferences sharePref, MessageHolder unknownError,
      MessageHolder networkError) {
    return new LoginViewModel(loginRepository, syncRepository, sharePref, networkError, unknownError);
  }
}
