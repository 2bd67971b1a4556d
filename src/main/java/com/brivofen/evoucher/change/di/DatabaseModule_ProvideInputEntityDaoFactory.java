/*
 * Supplies the InputEntityDao to the injection graph. get obtains the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideInputEntityDao. No DAO is kept between
 * calls, and a null one throws NullPointerException through checkNotNullFromProvides.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInputEntityDaoFactory implements Factory<InputEntityDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideInputEntityDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InputEntityDao get() {
    return provideInputEntityDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideInputEntityDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideInputEntityDaoFactory(databaseProvider);
  }

  /**
   * Static form for callers that already hold a database and need no provider.
   */
  public static InputEntityDao provideInputEntityDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInputEntityDao(database));
  }
}
