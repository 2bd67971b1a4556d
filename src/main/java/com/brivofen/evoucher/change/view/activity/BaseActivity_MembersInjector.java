/*
 * Sets BaseActivity's sharePref field from a SharedPreferences provider: injectMembers resolves
 * the value and injectSharePref assigns it straight to the instance, so the field must be visible
 * within this package.
 */
package com.brivofen.evoucher.change.view.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> sharePrefProvider;

  public BaseActivity_MembersInjector(Provider<SharedPreferences> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferences> sharePrefProvider) {
    return new BaseActivity_MembersInjector(sharePrefProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSharePref(instance, sharePrefProvider.get());
  }

  public static void injectSharePref(BaseActivity instance, SharedPreferences sharePref) {
    // Code in BaseActivity that reads sharePref before injectMembers runs will not see this value.
    instance.sharePref = sharePref;
  }
}
