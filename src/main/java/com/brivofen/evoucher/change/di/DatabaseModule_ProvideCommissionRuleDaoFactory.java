/*
 * Supplies the CommissionRuleDao to the injection graph. get obtains the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideCommissionRuleDao. The factory keeps no
 * result, so every get asks again, and a null DAO is rejected with NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCommissionRuleDaoFactory implements Factory<CommissionRuleDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCommissionRuleDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommissionRuleDao get() {
    return provideCommissionRuleDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCommissionRuleDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCommissionRuleDaoFactory(databaseProvider);
  }

  /**
   * Static form for callers already holding a database, skipping the provider.
   */
  public static CommissionRuleDao provideCommissionRuleDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommissionRuleDao(database));
  }
}
