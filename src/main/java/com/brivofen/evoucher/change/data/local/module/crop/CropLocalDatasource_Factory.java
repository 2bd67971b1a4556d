/*
 * Builds CropLocalDatasource objects from a CropDao obtained through the injected provider.
 */
package com.brivofen.evoucher.change.data.local.module.crop;

import com.brivofen.evoucher.change.data.local.dao.crop.CropDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CropLocalDatasource_Factory implements Factory<CropLocalDatasource> {
  private final Provider<CropDao> daoProvider;

  public CropLocalDatasource_Factory(Provider<CropDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CropLocalDatasource get() {
    // The DAO is resolved when get runs, not when the factory is built, so each get asks the
    // provider again.
    return newInstance(daoProvider.get());
  }

  public static CropLocalDatasource_Factory create(Provider<CropDao> daoProvider) {
    return new CropLocalDatasource_Factory(daoProvider);
  }

  public static CropLocalDatasource newInstance(CropDao dao) {
    return new CropLocalDatasource(dao);
  }
}
