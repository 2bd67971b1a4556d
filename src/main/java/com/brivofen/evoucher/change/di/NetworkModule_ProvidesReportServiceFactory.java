/*
 * Produces a ReportService from the provided Retrofit through
 * NetworkModule.INSTANCE.providesReportService. Nothing is resolved when the factory is built; the
 * provider is read only inside get().
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.remote.service.ReportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesReportServiceFactory implements Factory<ReportService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesReportServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportService get() {
    return providesReportService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesReportServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesReportServiceFactory(retrofitProvider);
  }

  public static ReportService providesReportService(Retrofit retrofit) {
    // If providesReportService returns null, checkNotNullFromProvides throws a
    // NullPointerException, so consumers never receive a null ReportService.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesReportService(retrofit));
  }
}
