/*
 * Supplies PropertyDao instances to Dagger. get() takes the AppDatabase from the stored provider
 * and hands it to the static providePropertyDao, which defers to DatabaseModule.INSTANCE for the
 * actual DAO.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.PropertyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePropertyDaoFactory implements Factory<PropertyDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidePropertyDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PropertyDao get() {
    return providePropertyDao(databaseProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static DatabaseModule_ProvidePropertyDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePropertyDaoFactory(databaseProvider);
  }

  public static PropertyDao providePropertyDao(AppDatabase database) {
    // checkNotNullFromProvides throws if DatabaseModule returns null instead of a DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePropertyDao(database));
  }
}
