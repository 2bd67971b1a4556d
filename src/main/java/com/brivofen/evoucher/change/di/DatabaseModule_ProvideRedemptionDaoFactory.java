/*
 * Supplies RedemptionDao instances to Dagger. Each get() call resolves the AppDatabase provider,
 * then the static provideRedemptionDao obtains the DAO from DatabaseModule.INSTANCE and rejects a
 * null result.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRedemptionDaoFactory implements Factory<RedemptionDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideRedemptionDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RedemptionDao get() {
    // The provider is resolved on each call; whether that yields one shared database depends on
    // how AppDatabase is bound.
    return provideRedemptionDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideRedemptionDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRedemptionDaoFactory(databaseProvider);
  }

  /**
   * Usable directly when an AppDatabase is already at hand, skipping the provider.
   */
  public static RedemptionDao provideRedemptionDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRedemptionDao(database));
  }
}
