/*
 * Supplies the LoanSummaryDao to the injection graph. get takes the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideLoanSummaryDao. No DAO is kept between
 * calls, and a null one is rejected with NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoanSummaryDaoFactory implements Factory<LoanSummaryDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLoanSummaryDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoanSummaryDao get() {
    return provideLoanSummaryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLoanSummaryDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLoanSummaryDaoFactory(databaseProvider);
  }

  /**
   * Static route for callers already holding a database, bypassing the provider.
   */
  public static LoanSummaryDao provideLoanSummaryDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLoanSummaryDao(database));
  }
}
