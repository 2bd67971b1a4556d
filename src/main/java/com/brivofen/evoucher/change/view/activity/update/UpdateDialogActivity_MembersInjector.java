/*
 * Sets the SharedPreferences fields of an UpdateDialogActivity. injectMembers first fills the
 * inherited field through BaseActivity_MembersInjector from one provider. It then sets the
 * activity's own sharedPref from a second provider.
 */
package com.brivofen.evoucher.change.view.activity.update;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.view.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDialogActivity_MembersInjector implements MembersInjector<UpdateDialogActivity> {
  // Feeds the BaseActivity field sharePref. It is kept separate from sharedPrefProvider even
  // though both yield SharedPreferences.
  private final Provider<SharedPreferences> sharePrefProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  public UpdateDialogActivity_MembersInjector(Provider<SharedPreferences> sharePrefProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<UpdateDialogActivity> create(
      Provider<SharedPreferences> sharePrefProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    return new UpdateDialogActivity_MembersInjector(sharePrefProvider, sharedPrefProvider);
  }

  @Override
  public void injectMembers(UpdateDialogActivity instance) {
    // The superclass field is injected before the subclass's own field.
    BaseActivity_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  // Writes the field directly, so sharedPref cannot be private.
  public static void injectSharedPref(UpdateDialogActivity instance,
      SharedPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
