/*
 * Supplies the InputBalanceDao to the injection graph: get pulls the AppDatabase from
 * databaseProvider and passes it to DatabaseModule.provideInputBalanceDao. Nothing is cached, so
 * each get repeats both steps, and a null DAO is rejected with NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInputBalanceDaoFactory implements Factory<InputBalanceDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideInputBalanceDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InputBalanceDao get() {
    return provideInputBalanceDao(databaseProvider.get());
  }

  /**
   * Only stores the provider; the database is first requested when get runs.
   */
  public static DatabaseModule_ProvideInputBalanceDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideInputBalanceDaoFactory(databaseProvider);
  }

  public static InputBalanceDao provideInputBalanceDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInputBalanceDao(database));
  }
}
