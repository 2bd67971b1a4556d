/*
 * Supplies PenaltyTypeDao instances to Dagger. get() reads the AppDatabase from its provider on
 * each call and passes it to the static providePenaltyTypeDao, which asks DatabaseModule, reached
 * through its INSTANCE field, for the DAO.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.PenaltyTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePenaltyTypeDaoFactory implements Factory<PenaltyTypeDao> {
  /**
   * The database is only requested inside get(), so building this factory does not open or create
   * it.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidePenaltyTypeDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PenaltyTypeDao get() {
    return providePenaltyTypeDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidePenaltyTypeDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePenaltyTypeDaoFactory(databaseProvider);
  }

  /**
   * Can be called without a factory instance; checkNotNullFromProvides throws if the module
   * returns null, so a null DAO is never injected.
   */
  public static PenaltyTypeDao providePenaltyTypeDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePenaltyTypeDao(database));
  }
}
