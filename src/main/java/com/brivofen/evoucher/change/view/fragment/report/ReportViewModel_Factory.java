/*
 * Builds ReportViewModel instances for Dagger from one ReportRepository provider. The constructor
 * and create() keep the provider without calling it. get() fetches a repository on each call and
 * passes it to newInstance, which invokes the ReportViewModel constructor.
 */
package com.brivofen.evoucher.change.view.fragment.report;

import com.brivofen.evoucher.change.data.repositories.ReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<ReportRepository> repositoryProvider;

  public ReportViewModel_Factory(Provider<ReportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportViewModel get() {
    // Runs on every request, so no ReportViewModel instance is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<ReportRepository> repositoryProvider) {
    return new ReportViewModel_Factory(repositoryProvider);
  }

  public static ReportViewModel newInstance(ReportRepository repository) {
    return new ReportViewModel(repository);
  }
}
