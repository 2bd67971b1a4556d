/*
 * Exposes the RedemptionReportViewModel key string as a Factory<String>. get() delegates to the
 * static provide(), which null-checks the value from KeyModule.provide(). create() returns a
 * single stateless instance that is shared by every caller.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedemptionReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RedemptionReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from the @Provides method makes this throw instead of passing null on.
    return Preconditions.checkNotNullFromProvides(RedemptionReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first create() call, so the shared instance is built
     * only when it is needed.
     */
    private static final RedemptionReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedemptionReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
