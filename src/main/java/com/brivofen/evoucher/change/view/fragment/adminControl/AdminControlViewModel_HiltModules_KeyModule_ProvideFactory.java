/*
 * Supplies the AdminControlViewModel key string as a Dagger Factory. It delegates to
 * KeyModule.provide() and reuses one factory instance kept in a lazily loaded holder class.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdminControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AdminControlViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdminControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminControlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
