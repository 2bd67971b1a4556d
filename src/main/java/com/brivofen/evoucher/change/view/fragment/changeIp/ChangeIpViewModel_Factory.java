/*
 * Builds ChangeIpViewModel objects for Dagger. The factory keeps a SharedPreferences provider, and
 * get() takes one value from it and constructs the view model through newInstance.
 */
package com.brivofen.evoucher.change.view.fragment.changeIp;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeIpViewModel_Factory implements Factory<ChangeIpViewModel> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public ChangeIpViewModel_Factory(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public ChangeIpViewModel get() {
    // A new view model is made on each call, and nothing is cached in this factory.
    return newInstance(sharedPrefProvider.get());
  }

  public static ChangeIpViewModel_Factory create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new ChangeIpViewModel_Factory(sharedPrefProvider);
  }

  public static ChangeIpViewModel newInstance(SharedPreferences sharedPref) {
    return new ChangeIpViewModel(sharedPref);
  }
}
