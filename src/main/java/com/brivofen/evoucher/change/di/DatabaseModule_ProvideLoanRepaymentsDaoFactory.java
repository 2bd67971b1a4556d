/*
 * Supplies the LoanRepaymentsDao to the injection graph: get pulls the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideLoanRepaymentsDao. Nothing is cached, so
 * each get repeats both steps, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoanRepaymentsDaoFactory implements Factory<LoanRepaymentsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLoanRepaymentsDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoanRepaymentsDao get() {
    return provideLoanRepaymentsDao(databaseProvider.get());
  }

  /**
   * Stores the provider only; the database is not requested until get runs.
   */
  public static DatabaseModule_ProvideLoanRepaymentsDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLoanRepaymentsDaoFactory(databaseProvider);
  }

  public static LoanRepaymentsDao provideLoanRepaymentsDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLoanRepaymentsDao(database));
  }
}
