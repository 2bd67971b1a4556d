/*
 * Supplies the CreditRepaymentViewModel key string through one lazily created shared factory;
 * get() and the static provide() both return KeyModule.provide().
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditRepaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditRepaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(CreditRepaymentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreditRepaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditRepaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
