/*
 * Supplies RoleResourceDao instances to Dagger. get() pulls the AppDatabase from its provider and
 * hands it to the static provideRoleResourceDao, which asks DatabaseModule.INSTANCE for the DAO
 * and checks that it is not null.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.RoleResourceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRoleResourceDaoFactory implements Factory<RoleResourceDao> {
  /**
   * Held unresolved until get(), so the database is only touched when a DAO is needed.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideRoleResourceDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoleResourceDao get() {
    return provideRoleResourceDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideRoleResourceDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRoleResourceDaoFactory(databaseProvider);
  }

  /**
   * Throws instead of returning null when the module yields no DAO.
   */
  public static RoleResourceDao provideRoleResourceDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRoleResourceDao(database));
  }
}
