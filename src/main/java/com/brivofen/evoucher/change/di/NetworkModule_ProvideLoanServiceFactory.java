/*
 * Supplies LoanService to Dagger. get() resolves the Retrofit provider and passes the instance to
 * the static provideLoanService, which asks NetworkModule.INSTANCE for the service.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.LoanService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLoanServiceFactory implements Factory<LoanService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLoanServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoanService get() {
    return provideLoanService(retrofitProvider.get());
  }

  /**
   * Only stores the provider; nothing is built here.
   */
  public static NetworkModule_ProvideLoanServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLoanServiceFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws if NetworkModule returns null.
   */
  public static LoanService provideLoanService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoanService(retrofit));
  }
}
