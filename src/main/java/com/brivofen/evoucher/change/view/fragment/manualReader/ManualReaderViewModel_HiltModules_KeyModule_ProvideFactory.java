/*
 * Supplies the manual reader view model's key string as a Dagger factory by delegating to
 * KeyModule.provide, and shares one stateless factory instance.
 */
package com.brivofen.evoucher.change.view.fragment.manualReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManualReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; the string literal returned here
    // never is.
    return Preconditions.checkNotNullFromProvides(ManualReaderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManualReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
