/*
 * Exposes KeyModule.provide() as a Dagger Factory of String through one shared, lazily created
 * instance.
 */
package com.brivofen.evoucher.change.view.fragment.customerCredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerCreditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerCreditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key fails
    // right here.
    return Preconditions.checkNotNullFromProvides(CustomerCreditViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the singleton until create() first touches it, and relies on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final CustomerCreditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerCreditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
