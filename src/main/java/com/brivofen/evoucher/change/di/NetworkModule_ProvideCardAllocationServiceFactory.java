/*
 * Supplies CardAllocationService to Dagger. get() takes the Retrofit instance from its provider
 * and hands it to the static provideCardAllocationService, which obtains the service from
 * NetworkModule.INSTANCE.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.CardAllocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCardAllocationServiceFactory implements Factory<CardAllocationService> {
  /**
   * Resolved inside get(), so Retrofit is only built when the service is first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCardAllocationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardAllocationService get() {
    return provideCardAllocationService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCardAllocationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCardAllocationServiceFactory(retrofitProvider);
  }

  /**
   * Usable directly with an existing Retrofit; a null service from the module throws here.
   */
  public static CardAllocationService provideCardAllocationService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCardAllocationService(retrofit));
  }
}
