/*
 * Supplies the PenaltyRateDao to the injection graph: get pulls the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.providePenaltyRateDao. Nothing is cached, so
 * each get repeats the lookup, and a null DAO is turned into a NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePenaltyRateDaoFactory implements Factory<PenaltyRateDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidePenaltyRateDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PenaltyRateDao get() {
    return providePenaltyRateDao(databaseProvider.get());
  }

  /**
   * Stores the provider only; the database is first requested when get is called.
   */
  public static DatabaseModule_ProvidePenaltyRateDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePenaltyRateDaoFactory(databaseProvider);
  }

  public static PenaltyRateDao providePenaltyRateDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePenaltyRateDao(database));
  }
}
