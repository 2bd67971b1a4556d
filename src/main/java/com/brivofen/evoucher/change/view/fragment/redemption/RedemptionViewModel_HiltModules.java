/*
 * Registers RedemptionViewModel with Hilt. BindsModule places it in a map of ViewModel bindings
 * keyed by its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.brivofen.evoucher.change.view.fragment.redemption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RedemptionViewModel_HiltModules {
  private RedemptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel")
    public abstract ViewModel binds(RedemptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel";
    }
  }
}
