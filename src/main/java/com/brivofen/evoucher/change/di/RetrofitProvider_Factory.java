/*
 * Creates RetrofitProvider objects for injection: get() resolves an OkHttpClient and
 * SharedPreferences and passes them to newInstance, which calls the RetrofitProvider constructor
 * directly. No null check is applied, since a constructor call cannot yield null.
 */
package com.brivofen.evoucher.change.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitProvider_Factory implements Factory<RetrofitProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  public RetrofitProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public RetrofitProvider get() {
    // Every call constructs a new RetrofitProvider; sharing one instance has to come from scoping
    // outside this factory.
    return newInstance(okHttpClientProvider.get(), sharedPrefProvider.get());
  }

  public static RetrofitProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    return new RetrofitProvider_Factory(okHttpClientProvider, sharedPrefProvider);
  }

  public static RetrofitProvider newInstance(OkHttpClient okHttpClient,
      SharedPreferences sharedPref) {
    return new RetrofitProvider(okHttpClient, sharedPref);
  }
}
