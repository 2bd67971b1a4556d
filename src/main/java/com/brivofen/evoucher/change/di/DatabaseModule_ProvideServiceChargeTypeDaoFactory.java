/*
 * Supplies ServiceChargeTypeDao instances to Dagger. get() reads the AppDatabase from its provider
 * and hands it to the static provideServiceChargeTypeDao, which defers to DatabaseModule.INSTANCE
 * and rejects a null DAO.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideServiceChargeTypeDaoFactory implements Factory<ServiceChargeTypeDao> {
  /**
   * Kept as a provider so the database is looked up lazily, once per get() call.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideServiceChargeTypeDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServiceChargeTypeDao get() {
    return provideServiceChargeTypeDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideServiceChargeTypeDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideServiceChargeTypeDaoFactory(databaseProvider);
  }

  /**
   * Callable on its own with an existing database; a null result from the module throws here.
   */
  public static ServiceChargeTypeDao provideServiceChargeTypeDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideServiceChargeTypeDao(database));
  }
}
