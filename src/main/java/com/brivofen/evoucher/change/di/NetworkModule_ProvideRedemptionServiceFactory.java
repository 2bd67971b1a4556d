package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.RedemptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRedemptionServiceFactory implements Factory<RedemptionService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRedemptionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedemptionService get() {
    return provideRedemptionService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRedemptionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRedemptionServiceFactory(retrofitProvider);
  }

  public static RedemptionService provideRedemptionService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRedemptionService(retrofit));
  }
}
