/*
 * Constructs CreditRepaymentViewModel for Dagger from a CreditRepaymentRepository and a
 * SavedStateHandle, each fetched from its provider when get() runs. create() only stores the
 * providers; get() passes the fetched values to the static newInstance, which calls the view model
 * constructor in the same order.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.CreditRepaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditRepaymentViewModel_Factory implements Factory<CreditRepaymentViewModel> {
  private final Provider<CreditRepaymentRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public CreditRepaymentViewModel_Factory(Provider<CreditRepaymentRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CreditRepaymentViewModel get() {
    // Each call asks both providers again, so every new view model receives whatever state handle
    // the provider returns at that moment.
    return newInstance(repositoryProvider.get(), stateProvider.get());
  }

  public static CreditRepaymentViewModel_Factory create(
      Provider<CreditRepaymentRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new CreditRepaymentViewModel_Factory(repositoryProvider, stateProvider);
  }

  public static CreditRepaymentViewModel newInstance(CreditRepaymentRepository repository,
      SavedStateHandle state) {
    return new CreditRepaymentViewModel(repository, state);
  }
}
