/*
 * Registers HomeActivityViewModel with Hilt's view-model lookup. BindsModule puts it into a
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a set of
 * strings.
 */
package com.brivofen.evoucher.change.view.activity.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeActivityViewModel_HiltModules {
  private HomeActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.activity.home.HomeActivityViewModel")
    public abstract ViewModel binds(HomeActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly, or the key set and the map disagree.
      return "com.brivofen.evoucher.change.view.activity.home.HomeActivityViewModel";
    }
  }
}
