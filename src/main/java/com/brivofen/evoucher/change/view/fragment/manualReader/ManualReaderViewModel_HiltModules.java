/*
 * Registers ManualReaderViewModel with Hilt in two parts. BindsModule puts the view model into a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same fully qualified class name
 * to a string set, so both entries must name the class identically.
 */
package com.brivofen.evoucher.change.view.fragment.manualReader;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManualReaderViewModel_HiltModules {
  private ManualReaderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.manualReader.ManualReaderViewModel")
    public abstract ViewModel binds(ManualReaderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.manualReader.ManualReaderViewModel";
    }
  }
}
