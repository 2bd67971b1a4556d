/*
 * Supplies the RedemptionCheckoutViewModel key string to Dagger as a Factory<String>. Both get()
 * and the static provide() return KeyModule.provide() after a null check. create() always returns
 * one shared instance, because the factory holds no state.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedemptionCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RedemptionCheckoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(RedemptionCheckoutViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, which defers building
   * the shared factory until then.
   */
  private static final class InstanceHolder {
    private static final RedemptionCheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedemptionCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
