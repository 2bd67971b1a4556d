/*
 * Supplies ServiceChargeDao instances to Dagger. get() resolves the AppDatabase provider on each
 * call and passes the database to the static provideServiceChargeDao, which obtains the DAO from
 * DatabaseModule.INSTANCE.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideServiceChargeDaoFactory implements Factory<ServiceChargeDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideServiceChargeDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServiceChargeDao get() {
    // The database comes from the provider at call time, not at construction.
    return provideServiceChargeDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideServiceChargeDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideServiceChargeDaoFactory(databaseProvider);
  }

  /**
   * checkNotNullFromProvides raises an exception if DatabaseModule returns null for this DAO.
   */
  public static ServiceChargeDao provideServiceChargeDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideServiceChargeDao(database));
  }
}
