/*
 * Builds a ManualReaderViewModel from a SharedPreferences provider, either through a factory
 * instance whose get() pulls the preferences when it runs or directly through the static
 * newInstance. Each get() call constructs a new view model.
 */
package com.brivofen.evoucher.change.view.fragment.manualReader;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualReaderViewModel_Factory implements Factory<ManualReaderViewModel> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public ManualReaderViewModel_Factory(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public ManualReaderViewModel get() {
    // The provider is consulted once per get() call, not when the factory is created.
    return newInstance(sharedPrefProvider.get());
  }

  public static ManualReaderViewModel_Factory create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new ManualReaderViewModel_Factory(sharedPrefProvider);
  }

  public static ManualReaderViewModel newInstance(SharedPreferences sharedPref) {
    return new ManualReaderViewModel(sharedPref);
  }
}
