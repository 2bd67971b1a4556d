/*
 * Supplies the LoanInterestRepaymentsDao to the injection graph. get fetches the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideLoanInterestRepaymentsDao. No DAO is kept
 * between calls, so every get asks the module again, and checkNotNullFromProvides rejects a null
 * one with NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoanInterestRepaymentsDaoFactory implements Factory<LoanInterestRepaymentsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLoanInterestRepaymentsDaoFactory(
      Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoanInterestRepaymentsDao get() {
    return provideLoanInterestRepaymentsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLoanInterestRepaymentsDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLoanInterestRepaymentsDaoFactory(databaseProvider);
  }

  /**
   * Static entry for callers already holding a database instance, bypassing the provider.
   */
  public static LoanInterestRepaymentsDao provideLoanInterestRepaymentsDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLoanInterestRepaymentsDao(database));
  }
}
