/*
 * Supplies the OkHttpClient to Dagger from three inputs: the logging interceptor, the
 * SharedPreferences and the HostSelectionInterceptor. get() resolves the three providers on each
 * call, in that order, and passes them to the static provideOkHttp. provideOkHttp defers to
 * NetworkModule.INSTANCE and throws if the client comes back null.
 */
package com.brivofen.evoucher.change.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  /**
   * Each dependency is kept as a provider, so none is created until a client is requested.
   */
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public NetworkModule_ProvideOkHttpFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<SharedPreferences> sharePrefProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The argument order must match provideOkHttp's parameters, because the three types are
    // distinct and a mismatch would not compile.
    return provideOkHttp(loggingInterceptorProvider.get(), sharePrefProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<SharedPreferences> sharePrefProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpFactory(loggingInterceptorProvider, sharePrefProvider, hostSelectionInterceptorProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the client without providers.
   */
  public static OkHttpClient provideOkHttp(HttpLoggingInterceptor loggingInterceptor,
      SharedPreferences sharePref, HostSelectionInterceptor hostSelectionInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttp(loggingInterceptor, sharePref, hostSelectionInterceptor));
  }
}
