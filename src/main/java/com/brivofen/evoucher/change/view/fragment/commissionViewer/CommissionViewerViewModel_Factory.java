/*
 * Creates CommissionViewerViewModel objects for Dagger from a single ReportRepository provider.
 */
package com.brivofen.evoucher.change.view.fragment.commissionViewer;

import com.brivofen.evoucher.change.data.repositories.ReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissionViewerViewModel_Factory implements Factory<CommissionViewerViewModel> {
  private final Provider<ReportRepository> repositoryProvider;

  public CommissionViewerViewModel_Factory(Provider<ReportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommissionViewerViewModel get() {
    // The provider is queried on every call, so whether view models share one repository depends
    // on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static CommissionViewerViewModel_Factory create(
      Provider<ReportRepository> repositoryProvider) {
    return new CommissionViewerViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so callers already holding a repository can build the view model without a factory
   * instance.
   */
  public static CommissionViewerViewModel newInstance(ReportRepository repository) {
    return new CommissionViewerViewModel(repository);
  }
}
