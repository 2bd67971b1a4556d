/*
 * Supplies the LoanBalancesDao to the injection graph: get pulls the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideLoanBalancesDao. Nothing is cached, so
 * each get repeats the lookup, and a null DAO is turned into a NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoanBalancesDaoFactory implements Factory<LoanBalancesDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLoanBalancesDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoanBalancesDao get() {
    return provideLoanBalancesDao(databaseProvider.get());
  }

  /**
   * Stores the provider only; no database is fetched until get is called.
   */
  public static DatabaseModule_ProvideLoanBalancesDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLoanBalancesDaoFactory(databaseProvider);
  }

  public static LoanBalancesDao provideLoanBalancesDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLoanBalancesDao(database));
  }
}
