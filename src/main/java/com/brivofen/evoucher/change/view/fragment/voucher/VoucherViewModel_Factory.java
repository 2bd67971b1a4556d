/*
 * Dagger factory that builds a VoucherViewModel from a VoucherRepository and a SavedStateHandle,
 * each supplied through its own Provider; create wraps two Providers, while newInstance builds the
 * view model from values already obtained.
 */
package com.brivofen.evoucher.change.view.fragment.voucher;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.VoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public VoucherViewModel_Factory(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public VoucherViewModel get() {
    // Both Providers are queried on every call, the repository first, so each get returns a fresh
    // view model built from whatever instances the Providers hand back.
    return newInstance(voucherRepositoryProvider.get(), stateProvider.get());
  }

  public static VoucherViewModel_Factory create(
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new VoucherViewModel_Factory(voucherRepositoryProvider, stateProvider);
  }

  public static VoucherViewModel newInstance(VoucherRepository voucherRepository,
      SavedStateHandle state) {
    return new VoucherViewModel(voucherRepository, state);
  }
}
