/*
 * Builds SyncViewModel instances for Dagger. The constructor stores five providers. Each get()
 * call pulls one value from every provider and hands them to newInstance, which calls the
 * ViewModel constructor. Nothing is cached, so each get() yields a new ViewModel, and the
 * providers are asked for values only at that moment, not when the factory is built.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.model.MessageHolder;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncViewModel_Factory implements Factory<SyncViewModel> {
  private final Provider<SyncRepository> repositoryProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  /**
   * Both error holders share the type MessageHolder, so only the field name and argument position
   * tell them apart.
   */
  private final Provider<MessageHolder> unknownErrorProvider;

  private final Provider<MessageHolder> networkErrorProvider;

  private final Provider<Context> appContextProvider;

  public SyncViewModel_Factory(Provider<SyncRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<MessageHolder> unknownErrorProvider, Provider<MessageHolder> networkErrorProvider,
      Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.unknownErrorProvider = unknownErrorProvider;
    this.networkErrorProvider = networkErrorProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SyncViewModel get() {
    return newInstance(repositoryProvider.get(), sharedPrefProvider.get(), unknownErrorProvider.get(), networkErrorProvider.get(), appContextProvider.get());
  }

  public static SyncViewModel_Factory create(Provider<SyncRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<MessageHolder> unknownErrorProvider, Provider<MessageHolder> networkErrorProvider,
      Provider<Context> appContextProvider) {
    return new SyncViewModel_Factory(repositoryProvider, sharedPrefProvider, unknownErrorProvider, networkErrorProvider, appContextProvider);
  }

  public static SyncViewModel newInstance(SyncRepository repository,
      SharedPreferences sharedPref, MessageHolder unknownError, MessageHolder networkError,
      Context appContext) {
    // The two MessageHolder arguments are passed as networkError then unknownError, the reverse of
    // this method's own parameters. Reordering either list means checking the SyncViewModel
    // constructor too.
    return new SyncViewModel(repository, sharedPref, networkError, unknownError, appContext);
  }
}
