/*
 * Declares two Dagger modules for InputReceivedViewModel. BindsModule binds the view model into a
 * map of ViewModel under its fully qualified class name. KeyModule adds that same name to a set of
 * strings.
 */
package com.brivofen.evoucher.change.view.fragment.inputReceived;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InputReceivedViewModel_HiltModules {
  private InputReceivedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedViewModel")
    public abstract ViewModel binds(InputReceivedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedViewModel";
    }
  }
}
