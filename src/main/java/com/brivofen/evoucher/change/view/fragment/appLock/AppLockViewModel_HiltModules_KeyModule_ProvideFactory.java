/*
 * Exposes the AppLockViewModel key string as a Dagger Factory. Both get() and the static provide()
 * return KeyModule's string after a non-null check.
 */
package com.brivofen.evoucher.change.view.fragment.appLock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppLockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized once, on first access, so every call returns the same
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppLockViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppLockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppLockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
