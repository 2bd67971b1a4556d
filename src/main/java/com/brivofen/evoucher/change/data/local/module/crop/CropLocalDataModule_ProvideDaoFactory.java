/*
 * Supplies a CropDao by asking the held module to build one from the AppDatabase that dbProvider
 * yields.
 */
package com.brivofen.evoucher.change.data.local.module.crop;

import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.crop.CropDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides CropDao class instance
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CropLocalDataModule_ProvideDaoFactory implements Factory<CropDao> {
  private final CropLocalDataModule module;

  private final Provider<AppDatabase> dbProvider;

  public CropLocalDataModule_ProvideDaoFactory(CropLocalDataModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CropDao get() {
    // Each call fetches the database from dbProvider and calls the module again, so whether the
    // same DAO comes back depends on the module and the provider's scope.
    return provideDao(module, dbProvider.get());
  }

  public static CropLocalDataModule_ProvideDaoFactory create(CropLocalDataModule module,
      Provider<AppDatabase> dbProvider) {
    return new CropLocalDataModule_ProvideDaoFactory(module, dbProvider);
  }

  public static CropDao provideDao(CropLocalDataModule instance, AppDatabase db) {
    // A null result from the module's provideDao throws here instead of reaching the code that
    // asked for a CropDao.
    return Preconditions.checkNotNullFromProvides(instance.provideDao(db));
  }
}
