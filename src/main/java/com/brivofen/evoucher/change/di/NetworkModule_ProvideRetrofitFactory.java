/*
 * Supplies a Retrofit instance for injection: get() pulls an OkHttpClient and SharedPreferences
 * from their providers and passes both to NetworkModule.INSTANCE.provideRetrofit, which builds the
 * object. The result is checked for null before it is returned. The static provideRetrofit lets a
 * caller that already holds both values get the same checked result without creating a factory.
 */
package com.brivofen.evoucher.change.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks both providers again, so whether callers share one Retrofit depends on how
    // those providers are bound, not on this class.
    return provideRetrofit(okHttpClientProvider.get(), sharedPrefProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, sharedPrefProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, SharedPreferences sharedPref) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, sharedPref));
  }
}
