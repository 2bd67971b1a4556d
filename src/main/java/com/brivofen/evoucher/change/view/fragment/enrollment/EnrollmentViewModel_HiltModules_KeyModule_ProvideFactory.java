/*
 * Exposes EnrollmentViewModel's KeyModule.provide() as a Dagger Factory of String, backed by one
 * lazily created shared instance.
 */
package com.brivofen.evoucher.change.view.fragment.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnrollmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnrollmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method yields null, so a null key fails at this call.
    return Preconditions.checkNotNullFromProvides(EnrollmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The singleton is created only when create() first loads this holder, and class initialization
   * keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EnrollmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnrollmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
