/*
 * Creates AddCommissionViewModel for Dagger from four dependencies: preferences, a
 * CommissionRuleDao, a SyncRepository and a ReportRepository. create stores their providers. get
 * reads each provider once per call, in that order, and forwards the values to newInstance, which
 * invokes the view model's constructor with the same argument order.
 */
package com.brivofen.evoucher.change.view.fragment.addCommission;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao;
import com.brivofen.evoucher.change.data.repositories.ReportRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCommissionViewModel_Factory implements Factory<AddCommissionViewModel> {
  // Providers are held rather than values, so nothing is resolved until get is called.
  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<CommissionRuleDao> commissionRuleDaoProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public AddCommissionViewModel_Factory(Provider<SharedPreferences> sharedPrefProvider,
      Provider<CommissionRuleDao> commissionRuleDaoProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.commissionRuleDaoProvider = commissionRuleDaoProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public AddCommissionViewModel get() {
    // Argument order must match newInstance's parameters. The order also decides which provider is
    // read first.
    return newInstance(sharedPrefProvider.get(), commissionRuleDaoProvider.get(), syncRepositoryProvider.get(), reportRepositoryProvider.get());
  }

  public static AddCommissionViewModel_Factory create(
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<CommissionRuleDao> commissionRuleDaoProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new AddCommissionViewModel_Factory(sharedPrefProvider, commissionRuleDaoProvider, syncRepositoryProvider, reportRepositoryProvider);
  }

  // Lets a caller that already holds the four dependencies build the view model without going
  // through providers.
  public static AddCommissionViewModel newInstance(SharedPreferences sharedPref,
      CommissionRuleDao commissionRuleDao, SyncRepository syncRepository,
      ReportRepository reportRepository) {
    return new AddCommissionViewModel(sharedPref, commissionRuleDao, syncRepository, reportRepository);
  }
}
