/*
 * Supplies the CycleDao to the injection graph: get resolves the AppDatabase from databaseProvider
 * and passes it to DatabaseModule.provideCycleDao. Each get repeats both calls, since nothing is
 * cached, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.CycleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCycleDaoFactory implements Factory<CycleDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCycleDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CycleDao get() {
    return provideCycleDao(databaseProvider.get());
  }

  /**
   * Wraps the provider without requesting the database yet.
   */
  public static DatabaseModule_ProvideCycleDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCycleDaoFactory(databaseProvider);
  }

  public static CycleDao provideCycleDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCycleDao(database));
  }
}
