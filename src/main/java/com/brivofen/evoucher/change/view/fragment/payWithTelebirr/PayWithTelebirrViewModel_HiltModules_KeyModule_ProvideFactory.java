/*
 * Exposes the Telebirr view model key from KeyModule as a Factory<String>; create() always hands
 * back the single holder instance.
 */
package com.brivofen.evoucher.change.view.fragment.payWithTelebirr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayWithTelebirrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayWithTelebirrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayWithTelebirrViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes the holder class on first access, so that one instance is created lazily
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final PayWithTelebirrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayWithTelebirrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
