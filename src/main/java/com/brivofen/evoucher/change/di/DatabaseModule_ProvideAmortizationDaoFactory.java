/*
 * Supplies the AmortizationDao to the injection graph. get fetches the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideAmortizationDao. No result is kept, so
 * every get repeats the lookup, and a null DAO is rejected with NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.AmortizationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAmortizationDaoFactory implements Factory<AmortizationDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAmortizationDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AmortizationDao get() {
    return provideAmortizationDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAmortizationDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAmortizationDaoFactory(databaseProvider);
  }

  /**
   * Static entry for callers already holding a database, bypassing the provider.
   */
  public static AmortizationDao provideAmortizationDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAmortizationDao(database));
  }
}
