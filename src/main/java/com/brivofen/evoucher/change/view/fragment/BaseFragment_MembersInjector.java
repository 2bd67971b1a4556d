/*
 * Injects a SharedPreferences into BaseFragment. injectMembers takes one value from the provider
 * and hands it to the static injectSharePref, which assigns the fragment's sharePref field.
 */
package com.brivofen.evoucher.change.view.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<SharedPreferences> sharePrefProvider;

  public BaseFragment_MembersInjector(Provider<SharedPreferences> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<SharedPreferences> sharePrefProvider) {
    return new BaseFragment_MembersInjector(sharePrefProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectSharePref(instance, sharePrefProvider.get());
  }

  // Static, so injectors for subclasses can set this inherited field directly; the field must
  // therefore not be private.
  public static void injectSharePref(BaseFragment instance, SharedPreferences sharePref) {
    instance.sharePref = sharePref;
  }
}
