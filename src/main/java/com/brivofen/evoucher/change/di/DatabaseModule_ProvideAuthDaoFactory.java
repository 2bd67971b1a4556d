/*
 * Supplies the AuthDao to the injection graph: get pulls the AppDatabase from databaseProvider and
 * passes it to DatabaseModule.provideAuthDao. Nothing is cached, so each get repeats both steps,
 * and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.AuthDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAuthDaoFactory implements Factory<AuthDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAuthDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AuthDao get() {
    return provideAuthDao(databaseProvider.get());
  }

  /**
   * Stores the provider only; no database is requested until get.
   */
  public static DatabaseModule_ProvideAuthDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAuthDaoFactory(databaseProvider);
  }

  public static AuthDao provideAuthDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAuthDao(database));
  }
}
