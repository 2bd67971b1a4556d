/*
 * Registers ChangePasswordViewModel with Dagger by two contributions under the same key string:
 * BindsModule adds the view model to a map of ViewModel bindings, and KeyModule adds that string
 * to a set of names.
 */
package com.brivofen.evoucher.change.view.fragment.changePassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, since this set entry names that map entry.
      return "com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordViewModel";
    }
  }
}
