/*
 * Registers ReportViewModel with Dagger. BindsModule adds it to the ViewModel map, keyed by its
 * fully qualified class name, and KeyModule adds that identical name to a string set. The two
 * strings match, so the set holds a name whose entry exists in the map.
 */
package com.brivofen.evoucher.change.view.fragment.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportViewModel_HiltModules {
  private ReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key in step with the string returned by KeyModule.provide().
     */
    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.report.ReportViewModel")
    public abstract ViewModel binds(ReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.report.ReportViewModel";
    }
  }
}
