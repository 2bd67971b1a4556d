/*
 * Builds InputReceivedViewModel objects for Dagger from two Providers, an InputRepository and an
 * InputBalancesRepository. get() reads both Providers when it is called and passes the values to
 * newInstance, which calls the constructor in the same order. create() only wraps the Providers,
 * and newInstance lets existing instances be passed in directly.
 */
package com.brivofen.evoucher.change.view.fragment.inputReceived;

import com.brivofen.evoucher.change.data.repositories.InputBalancesRepository;
import com.brivofen.evoucher.change.data.repositories.InputRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputReceivedViewModel_Factory implements Factory<InputReceivedViewModel> {
  private final Provider<InputRepository> inputRepositoryProvider;

  private final Provider<InputBalancesRepository> inputBalancesRepositoryProvider;

  public InputReceivedViewModel_Factory(Provider<InputRepository> inputRepositoryProvider,
      Provider<InputBalancesRepository> inputBalancesRepositoryProvider) {
    this.inputRepositoryProvider = inputRepositoryProvider;
    this.inputBalancesRepositoryProvider = inputBalancesRepositoryProvider;
  }

  @Override
  public InputReceivedViewModel get() {
    // The repository Provider is read before the balances Provider, because Java evaluates
    // arguments left to right. Each call repeats both reads.
    return newInstance(inputRepositoryProvider.get(), inputBalancesRepositoryProvider.get());
  }

  public static InputReceivedViewModel_Factory create(
      Provider<InputRepository> inputRepositoryProvider,
      Provider<InputBalancesRepository> inputBalancesRepositoryProvider) {
    return new InputReceivedViewModel_Factory(inputRepositoryProvider, inputBalancesRepositoryProvider);
  }

  public static InputReceivedViewModel newInstance(InputRepository inputRepository,
      InputBalancesRepository inputBalancesRepository) {
    return new InputReceivedViewModel(inputRepository, inputBalancesRepository);
  }
}
