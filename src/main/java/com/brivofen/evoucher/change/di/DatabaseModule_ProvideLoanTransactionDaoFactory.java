/*
 * Supplies the LoanTransactionDao to the injection graph: get resolves the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideLoanTransactionDao. Each get repeats
 * both calls because nothing is cached, and a null DAO throws NullPointerException through
 * checkNotNullFromProvides.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoanTransactionDaoFactory implements Factory<LoanTransactionDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLoanTransactionDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoanTransactionDao get() {
    return provideLoanTransactionDao(databaseProvider.get());
  }

  /**
   * Wraps the provider without requesting the database yet.
   */
  public static DatabaseModule_ProvideLoanTransactionDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLoanTransactionDaoFactory(databaseProvider);
  }

  public static LoanTransactionDao provideLoanTransactionDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLoanTransactionDao(database));
  }
}
