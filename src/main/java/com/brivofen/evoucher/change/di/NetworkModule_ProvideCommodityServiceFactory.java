/*
 * Supplies CommodityService to Dagger. Each get() call resolves the Retrofit provider and passes
 * the result to the static provideCommodityService, which defers to NetworkModule.INSTANCE.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.CommodityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCommodityServiceFactory implements Factory<CommodityService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCommodityServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommodityService get() {
    return provideCommodityService(retrofitProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static NetworkModule_ProvideCommodityServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCommodityServiceFactory(retrofitProvider);
  }

  /**
   * A null service from NetworkModule makes checkNotNullFromProvides throw.
   */
  public static CommodityService provideCommodityService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommodityService(retrofit));
  }
}
