/*
 * Supplies the Authentication service to Dagger. get() resolves the Retrofit provider on each call
 * and passes the instance to the static provideAuthService, which asks NetworkModule.INSTANCE for
 * the service.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.Authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthServiceFactory implements Factory<Authentication> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Authentication get() {
    return provideAuthService(retrofitProvider.get());
  }

  /**
   * Only stores the provider; no Retrofit instance is resolved here.
   */
  public static NetworkModule_ProvideAuthServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws if NetworkModule returns null instead of a service.
   */
  public static Authentication provideAuthService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthService(retrofit));
  }
}
