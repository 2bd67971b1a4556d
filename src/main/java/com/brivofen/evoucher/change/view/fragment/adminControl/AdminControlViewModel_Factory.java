/*
 * Builds AdminControlViewModel objects for Dagger. create() stores a provider of
 * AdminControlRepository, and each get() fetches a repository from it and hands it to newInstance,
 * which calls the constructor.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl;

import com.brivofen.evoucher.change.data.repositories.AdminControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminControlViewModel_Factory implements Factory<AdminControlViewModel> {
  private final Provider<AdminControlRepository> adminControlRepositoryProvider;

  public AdminControlViewModel_Factory(Provider<AdminControlRepository> adminControlRepositoryProvider) {
    this.adminControlRepositoryProvider = adminControlRepositoryProvider;
  }

  @Override
  public AdminControlViewModel get() {
    // Each call constructs a new view model, and the repository is taken from the provider at call
    // time rather than when the factory is built.
    return newInstance(adminControlRepositoryProvider.get());
  }

  public static AdminControlViewModel_Factory create(
      Provider<AdminControlRepository> adminControlRepositoryProvider) {
    return new AdminControlViewModel_Factory(adminControlRepositoryProvider);
  }

  public static AdminControlViewModel newInstance(AdminControlRepository adminControlRepository) {
    return new AdminControlViewModel(adminControlRepository);
  }
}
