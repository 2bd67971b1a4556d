/*
 * Declares two Dagger modules for CommissionViewerViewModel: one maps its fully qualified class
 * name to the view model as a ViewModel, the other contributes the same name into a set of
 * strings.
 */
package com.brivofen.evoucher.change.view.fragment.commissionViewer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommissionViewerViewModel_HiltModules {
  private CommissionViewerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The private constructor blocks instantiation; Dagger uses only the abstract binding, which
     * needs no module instance.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.commissionViewer.CommissionViewerViewModel")
    public abstract ViewModel binds(CommissionViewerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.commissionViewer.CommissionViewerViewModel";
    }
  }
}
