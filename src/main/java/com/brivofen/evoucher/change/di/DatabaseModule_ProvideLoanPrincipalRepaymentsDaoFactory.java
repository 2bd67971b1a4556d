/*
 * Supplies the LoanPrincipalRepaymentsDao to the injection graph. get obtains the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideLoanPrincipalRepaymentsDao. The factory
 * holds no result, so every get repeats the module call, and checkNotNullFromProvides turns a null
 * DAO into a NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoanPrincipalRepaymentsDaoFactory implements Factory<LoanPrincipalRepaymentsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLoanPrincipalRepaymentsDaoFactory(
      Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoanPrincipalRepaymentsDao get() {
    return provideLoanPrincipalRepaymentsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLoanPrincipalRepaymentsDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLoanPrincipalRepaymentsDaoFactory(databaseProvider);
  }

  /**
   * Static form for callers that already hold a database and need no provider.
   */
  public static LoanPrincipalRepaymentsDao provideLoanPrincipalRepaymentsDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLoanPrincipalRepaymentsDao(database));
  }
}
