/*
 * Builds CustomerViewModel instances for Dagger from SharedPreferences, a SyncRepository and a
 * CustomerRepository, each held behind a Provider. create() and the constructor only store the
 * providers; get() fetches one value from each and hands them to the static newInstance, which
 * forwards them to the view model constructor unchanged.
 */
package com.brivofen.evoucher.change.view.fragment.customer;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.repositories.CustomerRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
  private final Provider<SharedPreferences> sharePrefProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CustomerViewModel_Factory(Provider<SharedPreferences> sharePrefProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public CustomerViewModel get() {
    // Providers are read in constructor order and fetched afresh on each call, so every get()
    // yields a new view model even when the providers return shared objects.
    return newInstance(sharePrefProvider.get(), syncRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static CustomerViewModel_Factory create(Provider<SharedPreferences> sharePrefProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CustomerViewModel_Factory(sharePrefProvider, syncRepositoryProvider, customerRepositoryProvider);
  }

  public static CustomerViewModel newInstance(SharedPreferences sharePref,
      SyncRepository syncRepository, CustomerRepository customerRepository) {
    return new CustomerViewModel(sharePref, syncRepository, customerRepository);
  }
}
