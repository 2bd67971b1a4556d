/*
 * Supplies the CommodityDao to the injection graph: get pulls the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideCommodityDao. Nothing is cached, so each
 * get repeats the lookup, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.CommodityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCommodityDaoFactory implements Factory<CommodityDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCommodityDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommodityDao get() {
    return provideCommodityDao(databaseProvider.get());
  }

  /**
   * Stores the provider only; the database is not requested here.
   */
  public static DatabaseModule_ProvideCommodityDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCommodityDaoFactory(databaseProvider);
  }

  public static CommodityDao provideCommodityDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommodityDao(database));
  }
}
