/*
 * Produces a PaymentService: get() resolves Retrofit and delegates to
 * NetworkModule.INSTANCE.providesPaymentService, then the result is checked for null. The static
 * method does the same for a caller that already holds a Retrofit, skipping the provider.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPaymentServiceFactory implements Factory<PaymentService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesPaymentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentService get() {
    // Every call resolves the Retrofit provider afresh, so two calls return the same service only
    // if the bindings behind them are scoped.
    return providesPaymentService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPaymentServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPaymentServiceFactory(retrofitProvider);
  }

  public static PaymentService providesPaymentService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPaymentService(retrofit));
  }
}
