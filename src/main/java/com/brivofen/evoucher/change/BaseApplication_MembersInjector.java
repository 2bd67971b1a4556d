/*
 * Writes BaseApplication's sharedPref field. injectMembers reads sharedPrefProvider on each call
 * and passes the result to the static injectSharedPref, which can also be called directly with a
 * ready value. The assignment writes the field directly, so sharedPref has to stay non-private and
 * visible from this package.
 */
package com.brivofen.evoucher.change;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public BaseApplication_MembersInjector(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new BaseApplication_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(BaseApplication instance, SharedPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
