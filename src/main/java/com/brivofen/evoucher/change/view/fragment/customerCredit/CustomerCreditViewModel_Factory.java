/*
 * Builds CustomerCreditViewModel instances for Dagger. The three providers are stored once, and
 * each get() call takes one value from every provider and passes them to newInstance, which calls
 * the constructor. The static create and newInstance methods let the component wire up the
 * factory, or build the view model directly when it already holds the dependencies.
 */
package com.brivofen.evoucher.change.view.fragment.customerCredit;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.CreditRepaymentRepository;
import com.brivofen.evoucher.change.data.repositories.CustomerCreditsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerCreditViewModel_Factory implements Factory<CustomerCreditViewModel> {
  private final Provider<CustomerCreditsRepository> repositoryProvider;

  private final Provider<CreditRepaymentRepository> creditRepaymentRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public CustomerCreditViewModel_Factory(
      Provider<CustomerCreditsRepository> repositoryProvider,
      Provider<CreditRepaymentRepository> creditRepaymentRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.creditRepaymentRepositoryProvider = creditRepaymentRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CustomerCreditViewModel get() {
    // Every provider is queried again on each call, so whether the repositories are shared between
    // view models depends on their scopes in the component, not on this factory.
    return newInstance(repositoryProvider.get(), creditRepaymentRepositoryProvider.get(), stateProvider.get());
  }

  public static CustomerCreditViewModel_Factory create(
      Provider<CustomerCreditsRepository> repositoryProvider,
      Provider<CreditRepaymentRepository> creditRepaymentRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new CustomerCreditViewModel_Factory(repositoryProvider, creditRepaymentRepositoryProvider, stateProvider);
  }

  /**
   * The argument order must match the view model constructor: credits repository, then repayment
   * repository, then saved state.
   */
  public static CustomerCreditViewModel newInstance(CustomerCreditsRepository repository,
      CreditRepaymentRepository creditRepaymentRepository, SavedStateHandle state) {
    return new CustomerCreditViewModel(repository, creditRepaymentRepository, state);
  }
}
