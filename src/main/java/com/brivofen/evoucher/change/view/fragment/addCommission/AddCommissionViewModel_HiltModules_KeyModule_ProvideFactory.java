/*
 * Exposes KeyModule's name string as a Factory. Both get and the static provide return
 * KeyModule.provide, checked by Preconditions, which throws if the value is null.
 */
package com.brivofen.evoucher.change.view.fragment.addCommission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCommissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared instance; InstanceHolder defers creating it until create is first called.
  public static AddCommissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddCommissionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddCommissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCommissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
