/*
 * Builds RedemptionReportViewModel instances for Dagger from a single ReportRepository provider.
 * create() and the constructor only store that provider. get() asks it for a repository each time
 * and hands the repository to newInstance, which calls the view-model constructor.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionReport;

import com.brivofen.evoucher.change.data.repositories.ReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionReportViewModel_Factory implements Factory<RedemptionReportViewModel> {
  private final Provider<ReportRepository> repositoryProvider;

  public RedemptionReportViewModel_Factory(Provider<ReportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RedemptionReportViewModel get() {
    // Each call returns a new view model; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static RedemptionReportViewModel_Factory create(
      Provider<ReportRepository> repositoryProvider) {
    return new RedemptionReportViewModel_Factory(repositoryProvider);
  }

  public static RedemptionReportViewModel newInstance(ReportRepository repository) {
    return new RedemptionReportViewModel(repository);
  }
}
