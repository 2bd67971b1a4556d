/*
 * Supplies the CommissionViewerViewModel key string through one shared factory object; get() and
 * the static provide() both read KeyModule.provide().
 */
package com.brivofen.evoucher.change.view.fragment.commissionViewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommissionViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on the first call, so the single instance is created lazily,
    // once, and then reused.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommissionViewerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommissionViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommissionViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
