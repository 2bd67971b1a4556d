/*
 * Creates PriceSettingViewModel instances from a PriceSettingRepository provider. get() resolves
 * the repository on each call and constructs a fresh view model through newInstance.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting;

import com.brivofen.evoucher.change.data.repositories.PriceSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceSettingViewModel_Factory implements Factory<PriceSettingViewModel> {
  private final Provider<PriceSettingRepository> repositoryProvider;

  public PriceSettingViewModel_Factory(Provider<PriceSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PriceSettingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PriceSettingViewModel_Factory create(
      Provider<PriceSettingRepository> repositoryProvider) {
    return new PriceSettingViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, skipping the provider lookup; it does
   * not cache the result.
   */
  public static PriceSettingViewModel newInstance(PriceSettingRepository repository) {
    return new PriceSettingViewModel(repository);
  }
}
