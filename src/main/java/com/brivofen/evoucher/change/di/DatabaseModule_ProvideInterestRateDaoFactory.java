/*
 * Supplies the InterestRateDao to the injection graph: get resolves the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideInterestRateDao. Each get repeats both
 * calls because nothing is cached, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInterestRateDaoFactory implements Factory<InterestRateDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideInterestRateDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InterestRateDao get() {
    return provideInterestRateDao(databaseProvider.get());
  }

  /**
   * Wraps the provider only; the database is not requested until get.
   */
  public static DatabaseModule_ProvideInterestRateDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideInterestRateDaoFactory(databaseProvider);
  }

  public static InterestRateDao provideInterestRateDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInterestRateDao(database));
  }
}
