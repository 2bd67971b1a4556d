/*
 * Creates TransactionReportViewModel instances for Dagger from a single ReportRepository provider.
 * get() asks the provider for a repository on each call and passes it to newInstance, so every
 * call builds a new ViewModel instead of reusing one.
 */
package com.brivofen.evoucher.change.view.fragment.transactionReport;

import com.brivofen.evoucher.change.data.repositories.ReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionReportViewModel_Factory implements Factory<TransactionReportViewModel> {
  private final Provider<ReportRepository> repositoryProvider;

  public TransactionReportViewModel_Factory(Provider<ReportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionReportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TransactionReportViewModel_Factory create(
      Provider<ReportRepository> repositoryProvider) {
    return new TransactionReportViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so code can build the ViewModel without a factory instance or a Provider.
   */
  public static TransactionReportViewModel newInstance(ReportRepository repository) {
    return new TransactionReportViewModel(repository);
  }
}
