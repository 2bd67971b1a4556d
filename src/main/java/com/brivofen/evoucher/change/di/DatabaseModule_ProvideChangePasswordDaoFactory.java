/*
 * Supplies the ChangePasswordDao to the injection graph: get resolves the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideChangePasswordDao. Each get repeats both
 * calls because nothing is cached, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChangePasswordDaoFactory implements Factory<ChangePasswordDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideChangePasswordDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChangePasswordDao get() {
    return provideChangePasswordDao(databaseProvider.get());
  }

  /**
   * Only wraps the provider; the database is first requested when get runs.
   */
  public static DatabaseModule_ProvideChangePasswordDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideChangePasswordDaoFactory(databaseProvider);
  }

  public static ChangePasswordDao provideChangePasswordDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideChangePasswordDao(database));
  }
}
