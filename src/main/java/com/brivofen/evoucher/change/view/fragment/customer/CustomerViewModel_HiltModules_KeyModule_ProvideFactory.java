/*
 * Supplies, as a Dagger Factory of String, the value of
 * CustomerViewModel_HiltModules.KeyModule.provide; create always returns the same instance.
 */
package com.brivofen.evoucher.change.view.fragment.customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than return null when KeyModule.provide yields null.
    return Preconditions.checkNotNullFromProvides(CustomerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised on first access from create, which makes the instance lazy and built only once.
   */
  private static final class InstanceHolder {
    private static final CustomerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
