/*
 * Dagger factory that supplies a CropDatasource by passing a CropDao from its provider to
 * CropRepositoryModule.provideLocal.
 */
package com.brivofen.evoucher.change.data.repositories.crop;

import com.brivofen.evoucher.change.data.local.dao.crop.CropDao;
import com.brivofen.evoucher.change.data.local.dao.crop.CropDatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CropRepositoryModule_ProvideLocalFactory implements Factory<CropDatasource> {
  private final CropRepositoryModule module;

  private final Provider<CropDao> daoProvider;

  public CropRepositoryModule_ProvideLocalFactory(CropRepositoryModule module,
      Provider<CropDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public CropDatasource get() {
    // Nothing is cached here: each get() asks the provider for a dao and calls provideLocal again.
    return provideLocal(module, daoProvider.get());
  }

  public static CropRepositoryModule_ProvideLocalFactory create(CropRepositoryModule module,
      Provider<CropDao> daoProvider) {
    return new CropRepositoryModule_ProvideLocalFactory(module, daoProvider);
  }

  public static CropDatasource provideLocal(CropRepositoryModule instance, CropDao dao) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocal(dao));
  }
}
