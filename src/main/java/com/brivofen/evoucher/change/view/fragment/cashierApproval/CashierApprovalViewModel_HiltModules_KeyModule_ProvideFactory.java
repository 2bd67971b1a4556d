/*
 * Serves the CashierApprovalViewModel key string as a Dagger Factory. get() delegates to the
 * static provide(), which wraps KeyModule.provide() in a null check.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashierApprovalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CashierApprovalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null result instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(CashierApprovalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CashierApprovalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashierApprovalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
