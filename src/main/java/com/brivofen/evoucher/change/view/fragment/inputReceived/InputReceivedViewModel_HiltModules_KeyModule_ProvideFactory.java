/*
 * Exposes the KeyModule string through a Dagger Factory. get() delegates to provide(), which
 * null-checks the module's value, and create() always returns the same holder-built instance.
 */
package com.brivofen.evoucher.change.view.fragment.inputReceived;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputReceivedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InputReceivedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InputReceivedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance on first access to InstanceHolder, so no explicit locking is
     * needed.
     */
    private static final InputReceivedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputReceivedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
