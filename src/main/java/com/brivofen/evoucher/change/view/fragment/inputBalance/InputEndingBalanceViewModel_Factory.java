/*
 * Builds InputEndingBalanceViewModel objects for Dagger from an InputRepository Provider and an
 * InputBalanceDao Provider. get() reads both Providers when it is called and passes the values, in
 * that order, to newInstance, which calls the constructor. create() only wraps the two Providers.
 */
package com.brivofen.evoucher.change.view.fragment.inputBalance;

import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao;
import com.brivofen.evoucher.change.data.repositories.InputRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputEndingBalanceViewModel_Factory implements Factory<InputEndingBalanceViewModel> {
  private final Provider<InputRepository> inputRepositoryProvider;

  private final Provider<InputBalanceDao> inputBalanceDaoProvider;

  public InputEndingBalanceViewModel_Factory(Provider<InputRepository> inputRepositoryProvider,
      Provider<InputBalanceDao> inputBalanceDaoProvider) {
    this.inputRepositoryProvider = inputRepositoryProvider;
    this.inputBalanceDaoProvider = inputBalanceDaoProvider;
  }

  @Override
  public InputEndingBalanceViewModel get() {
    return newInstance(inputRepositoryProvider.get(), inputBalanceDaoProvider.get());
  }

  public static InputEndingBalanceViewModel_Factory create(
      Provider<InputRepository> inputRepositoryProvider,
      Provider<InputBalanceDao> inputBalanceDaoProvider) {
    return new InputEndingBalanceViewModel_Factory(inputRepositoryProvider, inputBalanceDaoProvider);
  }

  /**
   * This static entry point skips the Providers, for callers that already have the repository and
   * the DAO. The arguments go straight to the constructor in the same order.
   */
  public static InputEndingBalanceViewModel newInstance(InputRepository inputRepository,
      InputBalanceDao inputBalanceDao) {
    return new InputEndingBalanceViewModel(inputRepository, inputBalanceDao);
  }
}
