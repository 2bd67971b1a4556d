/*
 * Supplies the CardAllocationDao to the injection graph. get takes the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideCardAllocationDao. No result is kept
 * between calls, and a null DAO is turned into a NullPointerException by checkNotNullFromProvides.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.CardAllocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCardAllocationDaoFactory implements Factory<CardAllocationDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCardAllocationDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardAllocationDao get() {
    return provideCardAllocationDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCardAllocationDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCardAllocationDaoFactory(databaseProvider);
  }

  /**
   * Static route for callers that already hold a database and need no provider.
   */
  public static CardAllocationDao provideCardAllocationDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCardAllocationDao(database));
  }
}
