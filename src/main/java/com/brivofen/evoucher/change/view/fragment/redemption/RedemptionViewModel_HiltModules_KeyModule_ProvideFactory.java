/*
 * Serves the redemption view model key as a Dagger Factory<String> by calling KeyModule.provide
 * through a null check.
 */
package com.brivofen.evoucher.change.view.fragment.redemption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedemptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RedemptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same lazily created holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail here, because the module returns a string literal.
    return Preconditions.checkNotNullFromProvides(RedemptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RedemptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedemptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
