/*
 * Registers AdminControlViewModel with Hilt. BindsModule adds it to a ViewModel multibinding map
 * keyed by its class name, and KeyModule adds the same name to a string set.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdminControlViewModel_HiltModules {
  private AdminControlViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel")
    public abstract ViewModel binds(AdminControlViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on BindsModule.binds, so that the set entry names the
      // map entry.
      return "com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel";
    }
  }
}
