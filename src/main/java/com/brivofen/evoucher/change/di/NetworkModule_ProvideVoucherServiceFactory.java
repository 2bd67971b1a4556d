/*
 * Produces a VoucherService by resolving Retrofit from its provider and handing it to
 * NetworkModule.INSTANCE.provideVoucherService. create and the constructor only store the
 * provider, so no Retrofit is resolved until get() runs.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.VoucherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVoucherServiceFactory implements Factory<VoucherService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVoucherServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoucherService get() {
    return provideVoucherService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideVoucherServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVoucherServiceFactory(retrofitProvider);
  }

  public static VoucherService provideVoucherService(Retrofit retrofit) {
    // A null from the module method raises a NullPointerException here instead of giving a
    // consumer a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVoucherService(retrofit));
  }
}
