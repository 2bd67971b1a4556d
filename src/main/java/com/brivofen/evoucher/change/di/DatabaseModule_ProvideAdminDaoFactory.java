/*
 * Supplies the AdminDao to the injection graph: get pulls the AppDatabase from databaseProvider
 * and hands it to DatabaseModule.provideAdminDao. Nothing is cached here, so each get repeats both
 * calls, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.AdminDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAdminDaoFactory implements Factory<AdminDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAdminDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdminDao get() {
    return provideAdminDao(databaseProvider.get());
  }

  /**
   * Only stores the provider; the database is not requested until get runs.
   */
  public static DatabaseModule_ProvideAdminDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAdminDaoFactory(databaseProvider);
  }

  public static AdminDao provideAdminDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAdminDao(database));
  }
}
