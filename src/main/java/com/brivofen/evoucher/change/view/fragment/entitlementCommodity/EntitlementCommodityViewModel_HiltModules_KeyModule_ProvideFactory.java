/*
 * Exposes EntitlementCommodityViewModel's KeyModule.provide() as a Dagger Factory of String, using
 * one lazily created shared instance.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntitlementCommodityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EntitlementCommodityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key is caught
    // at this call.
    return Preconditions.checkNotNullFromProvides(EntitlementCommodityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The singleton is built only when create() first loads this holder, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EntitlementCommodityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntitlementCommodityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
