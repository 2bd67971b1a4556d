/*
 * Adds CreditRepaymentViewModel to Dagger's ViewModel map under its fully qualified class name and
 * contributes that same name to a string set, through two modules.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditRepaymentViewModel_HiltModules {
  private CreditRepaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentViewModel")
    public abstract ViewModel binds(CreditRepaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly; a mismatch leaves the set naming a key absent
      // from the map.
      return "com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentViewModel";
    }
  }
}
