/*
 * Wraps KeyModule.provide for the price setting view model as a Dagger string factory; get() and
 * the static provide() return the same key.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance; the factory holds no state, so every caller can use the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PriceSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PriceSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
