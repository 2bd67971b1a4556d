/*
 * Builds RedemptionCheckoutViewModel instances for Dagger from five providers, one for each
 * constructor argument. The constructor and create() only store the providers and do not call
 * them. Each call to get() pulls a value from every provider and passes them to newInstance, which
 * calls the view-model constructor directly. The argument order is the same in every method:
 * repository, saved state, shared preferences, sync repository, application context.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.RedemptionRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionCheckoutViewModel_Factory implements Factory<RedemptionCheckoutViewModel> {
  private final Provider<RedemptionRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<Context> appContextProvider;

  public RedemptionCheckoutViewModel_Factory(Provider<RedemptionRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider, Provider<SharedPreferences> sharedPrefProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RedemptionCheckoutViewModel get() {
    // The providers are read on every call, so each get() returns a new view model. Whether its
    // dependencies are shared or new depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), stateProvider.get(), sharedPrefProvider.get(), syncRepositoryProvider.get(), appContextProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor.
   */
  public static RedemptionCheckoutViewModel_Factory create(
      Provider<RedemptionRepository> repositoryProvider, Provider<SavedStateHandle> stateProvider,
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Context> appContextProvider) {
    return new RedemptionCheckoutViewModel_Factory(repositoryProvider, stateProvider, sharedPrefProvider, syncRepositoryProvider, appContextProvider);
  }

  /**
   * Static, so callers that already hold the five dependencies can build the view model without a
   * factory instance.
   */
  public static RedemptionCheckoutViewModel newInstance(RedemptionRepository repository,
      SavedStateHandle state, SharedPreferences sharedPref, SyncRepository syncRepository,
      Context appContext) {
    return new RedemptionCheckoutViewModel(repository, state, sharedPref, syncRepository, appContext);
  }
}
