/*
 * Exposes TransactionReportViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String.
 * The factory holds no state, so create() hands out the single instance from the lazily loaded
 * InstanceHolder. Both get() and the static provide() return the same key.
 */
package com.brivofen.evoucher.change.view.fragment.transactionReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransactionReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TransactionReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
