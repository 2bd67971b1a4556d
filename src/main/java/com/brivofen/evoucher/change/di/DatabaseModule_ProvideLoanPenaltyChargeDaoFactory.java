/*
 * Supplies the LoanPenaltyChargeDao to the injection graph: get resolves the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideLoanPenaltyChargeDao. Each get repeats
 * both calls since nothing is cached, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoanPenaltyChargeDaoFactory implements Factory<LoanPenaltyChargeDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLoanPenaltyChargeDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoanPenaltyChargeDao get() {
    return provideLoanPenaltyChargeDao(databaseProvider.get());
  }

  /**
   * Only wraps the provider; the database is first requested when get runs.
   */
  public static DatabaseModule_ProvideLoanPenaltyChargeDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLoanPenaltyChargeDaoFactory(databaseProvider);
  }

  public static LoanPenaltyChargeDao provideLoanPenaltyChargeDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLoanPenaltyChargeDao(database));
  }
}
