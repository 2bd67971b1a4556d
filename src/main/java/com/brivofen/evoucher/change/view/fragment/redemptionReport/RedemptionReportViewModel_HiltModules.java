/*
 * Registers RedemptionReportViewModel with Dagger in two ways. BindsModule puts it into the
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a string set. The two strings match, so a name read from the set finds the view model's map
 * entry.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionReport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RedemptionReportViewModel_HiltModules {
  private RedemptionReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string returned by KeyModule.provide(), or the set and the map no
     * longer line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.redemptionReport.RedemptionReportViewModel")
    public abstract ViewModel binds(RedemptionReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.redemptionReport.RedemptionReportViewModel";
    }
  }
}
