/*
 * Registers EntitlementCommodityViewModel with Hilt's view-model lookup under its fully qualified
 * class name. BindsModule adds the view model to a String-keyed map of ViewModel, and KeyModule
 * adds the identical name to a set of keys. Renaming or moving the class means both strings must
 * change together, or the key set and the map would no longer match.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EntitlementCommodityViewModel_HiltModules {
  private EntitlementCommodityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityViewModel")
    public abstract ViewModel binds(EntitlementCommodityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityViewModel";
    }
  }
}
