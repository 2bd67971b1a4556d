/*
 * Declares two Dagger modules for InputViewModel. BindsModule puts the view model into a map of
 * ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * strings.
 */
package com.brivofen.evoucher.change.view.fragment.input;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InputViewModel_HiltModules {
  private InputViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string that KeyModule.provide returns, so renaming or moving the
     * class means changing both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.input.InputViewModel")
    public abstract ViewModel binds(InputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.input.InputViewModel";
    }
  }
}
