/*
 * Registers PriceSettingViewModel with Hilt through two modules. BindsModule binds the view model
 * into a ViewModel map under its full class name, and KeyModule puts the same name into a string
 * set.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PriceSettingViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, so it only groups the two
   * modules.
   */
  private PriceSettingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel")
    public abstract ViewModel binds(PriceSettingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel";
    }
  }
}
