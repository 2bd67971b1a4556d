/*
 * Supplies the DownPaymentDao to the injection graph. get fetches the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideDownPaymentDao. The factory holds no
 * result, so every get asks the module again, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownPaymentDaoFactory implements Factory<DownPaymentDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDownPaymentDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownPaymentDao get() {
    return provideDownPaymentDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownPaymentDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownPaymentDaoFactory(databaseProvider);
  }

  /**
   * Static entry for callers already holding a database, bypassing the provider.
   */
  public static DownPaymentDao provideDownPaymentDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDownPaymentDao(database));
  }
}
