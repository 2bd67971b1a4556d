/*
 * Declares two Dagger modules for InputEndingBalanceViewModel. BindsModule adds the view model to
 * a map of ViewModel under its fully qualified class name. KeyModule contributes the same name to
 * a set of strings.
 */
package com.brivofen.evoucher.change.view.fragment.inputBalance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InputEndingBalanceViewModel_HiltModules {
  private InputEndingBalanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule.provide must stay identical, so the map entry and the
     * set entry refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceViewModel")
    public abstract ViewModel binds(InputEndingBalanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceViewModel";
    }
  }
}
