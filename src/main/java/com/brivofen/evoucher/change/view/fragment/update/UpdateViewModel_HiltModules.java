/*
 * Registers UpdateViewModel with Hilt through two modules. BindsModule places it in the ViewModel
 * map keyed by its fully qualified class name, and KeyModule contributes the same name to a string
 * set.
 */
package com.brivofen.evoucher.change.view.fragment.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateViewModel_HiltModules {
  private UpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.update.UpdateViewModel")
    public abstract ViewModel binds(UpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on BindsModule.binds.
      return "com.brivofen.evoucher.change.view.fragment.update.UpdateViewModel";
    }
  }
}
