/*
 * Builds EnrollmentViewModel instances for Dagger from five providers: enrollment repository,
 * saved state, shared preferences, sync repository and a Context. Each get() call draws one value
 * from every provider and hands them to newInstance, which calls the constructor in that same
 * order. The static create and newInstance methods let the component wire up the factory, or
 * construct the view model directly without going through providers.
 */
package com.brivofen.evoucher.change.view.fragment.enrollment;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.EnrollmentRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentViewModel_Factory implements Factory<EnrollmentViewModel> {
  private final Provider<EnrollmentRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<Context> appContextProvider;

  public EnrollmentViewModel_Factory(Provider<EnrollmentRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider, Provider<SharedPreferences> sharedPrefProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EnrollmentViewModel get() {
    // All five providers are asked anew on every call, so whether instances are shared across view
    // models comes from their scopes in the component.
    return newInstance(repositoryProvider.get(), stateProvider.get(), sharedPrefProvider.get(), syncRepositoryProvider.get(), appContextProvider.get());
  }

  public static EnrollmentViewModel_Factory create(
      Provider<EnrollmentRepository> repositoryProvider, Provider<SavedStateHandle> stateProvider,
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Context> appContextProvider) {
    return new EnrollmentViewModel_Factory(repositoryProvider, stateProvider, sharedPrefProvider, syncRepositoryProvider, appContextProvider);
  }

  /**
   * The parameter order must match both get() and the EnrollmentViewModel constructor. It is
   * static so the component can build the view model directly when it already holds the five
   * dependencies.
   */
  public static EnrollmentViewModel newInstance(EnrollmentRepository repository,
      SavedStateHandle state, SharedPreferences sharedPref, SyncRepository syncRepository,
      Context appContext) {
    return new EnrollmentViewModel(repository, state, sharedPref, syncRepository, appContext);
  }
}
