/*
 * Declares two Dagger modules for LoginViewModel. BindsModule adds the view model to a map of
 * ViewModel under its fully qualified class name. KeyModule contributes that same name to a set of
 * strings.
 */
package com.brivofen.evoucher.change.view.fragment.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.login.LoginViewModel";
    }
  }
}
