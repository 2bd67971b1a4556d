/*
 * Supplies the KeyModule string as a Dagger Factory. get() and the static provide() both return it
 * after a non-null check, and create() hands out one shared instance.
 */
package com.brivofen.evoucher.change.view.fragment.input;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the shared instance until create() first touches it, and JVM
   * class initialization makes that lazy creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final InputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
