/*
 * Registers TransactionReportViewModel with Hilt. BindsModule binds it into the ViewModel map
 * under its fully qualified name, and KeyModule adds that name to a string set. Both holder
 * classes have private constructors, so outside code never instantiates them.
 */
package com.brivofen.evoucher.change.view.fragment.transactionReport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransactionReportViewModel_HiltModules {
  private TransactionReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.transactionReport.TransactionReportViewModel")
    public abstract ViewModel binds(TransactionReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.transactionReport.TransactionReportViewModel";
    }
  }
}
