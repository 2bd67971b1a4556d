/*
 * Builds AppLockViewModel objects for Dagger from a provider of SharedPreferences. create() wraps
 * the provider, and get() reads a SharedPreferences from it and passes it to newInstance.
 */
package com.brivofen.evoucher.change.view.fragment.appLock;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockViewModel_Factory implements Factory<AppLockViewModel> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public AppLockViewModel_Factory(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public AppLockViewModel get() {
    return newInstance(sharedPrefProvider.get());
  }

  public static AppLockViewModel_Factory create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new AppLockViewModel_Factory(sharedPrefProvider);
  }

  /**
   * Callers that already hold a SharedPreferences can use this directly and skip the provider.
   */
  public static AppLockViewModel newInstance(SharedPreferences sharedPref) {
    return new AppLockViewModel(sharedPref);
  }
}
