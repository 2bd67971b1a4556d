/*
 * Dagger factory that makes a VoidVoucherViewModel from a VoidVoucherRepository supplied through a
 * Provider; create wraps a Provider, and newInstance builds the view model from a repository
 * already in hand.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher;

import com.brivofen.evoucher.change.data.repositories.VoidVoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoidVoucherViewModel_Factory implements Factory<VoidVoucherViewModel> {
  private final Provider<VoidVoucherRepository> repositoryProvider;

  public VoidVoucherViewModel_Factory(Provider<VoidVoucherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VoidVoucherViewModel get() {
    // The Provider is asked again on each call, so every get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static VoidVoucherViewModel_Factory create(
      Provider<VoidVoucherRepository> repositoryProvider) {
    return new VoidVoucherViewModel_Factory(repositoryProvider);
  }

  public static VoidVoucherViewModel newInstance(VoidVoucherRepository repository) {
    return new VoidVoucherViewModel(repository);
  }
}
