/*
 * Builds HomeActivityViewModel instances for Dagger. On each call, get takes a HomeRepository and
 * a SharedPreferences from the two providers and passes them to newInstance, which calls the view
 * model's constructor.
 */
package com.brivofen.evoucher.change.view.activity.home;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.repositories.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  public HomeActivityViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // The providers are read when get is called, not in the constructor, so each get sees whatever
    // instance the binding's scope yields.
    return newInstance(homeRepositoryProvider.get(), sharedPrefProvider.get());
  }

  public static HomeActivityViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    return new HomeActivityViewModel_Factory(homeRepositoryProvider, sharedPrefProvider);
  }

  // Static, so callers that already hold both values can build the view model without providers.
  public static HomeActivityViewModel newInstance(HomeRepository homeRepository,
      SharedPreferences sharedPref) {
    return new HomeActivityViewModel(homeRepository, sharedPref);
  }
}
