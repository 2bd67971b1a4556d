/*
 * Supplies RepaymentDao instances to Dagger. get() resolves the AppDatabase provider and passes
 * the database to the static provideRepaymentDao, which obtains the DAO from
 * DatabaseModule.INSTANCE.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRepaymentDaoFactory implements Factory<RepaymentDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideRepaymentDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RepaymentDao get() {
    return provideRepaymentDao(databaseProvider.get());
  }

  /**
   * The factory only stores the provider, so no database work happens here.
   */
  public static DatabaseModule_ProvideRepaymentDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRepaymentDaoFactory(databaseProvider);
  }

  public static RepaymentDao provideRepaymentDao(AppDatabase database) {
    // A null DAO from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRepaymentDao(database));
  }
}
