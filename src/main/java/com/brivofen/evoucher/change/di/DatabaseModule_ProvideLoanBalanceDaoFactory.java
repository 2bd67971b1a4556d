/*
 * Supplies the LoanBalanceDao to the injection graph. get takes the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideLoanBalanceDao. The factory keeps no
 * result, so every get asks again, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoanBalanceDaoFactory implements Factory<LoanBalanceDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLoanBalanceDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoanBalanceDao get() {
    return provideLoanBalanceDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLoanBalanceDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLoanBalanceDaoFactory(databaseProvider);
  }

  /**
   * Static route for callers that already hold a database.
   */
  public static LoanBalanceDao provideLoanBalanceDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLoanBalanceDao(database));
  }
}
