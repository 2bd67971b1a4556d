/*
 * Supplies VoucherSaleDao instances to Dagger under the provideVoucherDao binding. get() resolves
 * the AppDatabase provider and passes the database to the static method, which defers to
 * DatabaseModule.INSTANCE.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding method's name and the returned type differ: it returns VoucherSaleDao.
 */
public final class DatabaseModule_ProvideVoucherDaoFactory implements Factory<VoucherSaleDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideVoucherDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VoucherSaleDao get() {
    return provideVoucherDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideVoucherDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideVoucherDaoFactory(databaseProvider);
  }

  /**
   * Throws if DatabaseModule returns null for this DAO.
   */
  public static VoucherSaleDao provideVoucherDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVoucherDao(database));
  }
}
