/*
 * Fills the sharedPref field of a MyAccessibilityService: injectMembers resolves SharedPreferences
 * from the provider and hands it to injectSharedPref, which assigns it directly. That is why the
 * field has to stay reachable from this package.
 */
package com.brivofen.evoucher.change.domain.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccessibilityService_MembersInjector implements MembersInjector<MyAccessibilityService> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public MyAccessibilityService_MembersInjector(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<MyAccessibilityService> create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new MyAccessibilityService_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(MyAccessibilityService instance) {
    // Runs on a service object that already exists, so sharedPref holds no injected value until
    // this call completes.
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(MyAccessibilityService instance,
      SharedPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
