/*
 * Exposes the KeyModule string as a Dagger Factory. create() returns a lazily built singleton, and
 * get() delegates to the static provide().
 */
package com.brivofen.evoucher.change.view.fragment.inputBalance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputEndingBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InputEndingBalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide ever returns null, so callers of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(InputEndingBalanceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InputEndingBalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputEndingBalanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
