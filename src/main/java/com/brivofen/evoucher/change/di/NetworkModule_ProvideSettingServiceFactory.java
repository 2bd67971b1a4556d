/*
 * Turns the Retrofit from its provider into a SettingService by calling
 * NetworkModule.INSTANCE.provideSettingService and rejecting a null result. How long the service
 * lives follows the Retrofit provider and any scoping applied to this binding.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.SettingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSettingServiceFactory implements Factory<SettingService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSettingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingService get() {
    return provideSettingService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSettingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSettingServiceFactory(retrofitProvider);
  }

  public static SettingService provideSettingService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing service fails when it is injected rather than when it is first used.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSettingService(retrofit));
  }
}
