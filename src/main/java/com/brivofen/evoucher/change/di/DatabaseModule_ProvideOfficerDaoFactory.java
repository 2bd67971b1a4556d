/*
 * Supplies the OfficerDao to the injection graph. get fetches the AppDatabase from
 * databaseProvider and hands it to DatabaseModule.provideOfficerDao. The factory keeps no result,
 * so every get asks again, and a null DAO throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.OfficerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOfficerDaoFactory implements Factory<OfficerDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideOfficerDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfficerDao get() {
    return provideOfficerDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideOfficerDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideOfficerDaoFactory(databaseProvider);
  }

  /**
   * Static entry for callers that already hold a database.
   */
  public static OfficerDao provideOfficerDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideOfficerDao(database));
  }
}
