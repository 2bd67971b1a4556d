/*
 * Registers EnrollmentViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule places the view model into a String-keyed map of ViewModel, and KeyModule
 * contributes the same name to a set of keys. Both strings must stay identical for the map and the
 * key set to agree.
 */
package com.brivofen.evoucher.change.view.fragment.enrollment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnrollmentViewModel_HiltModules {
  private EnrollmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentViewModel")
    public abstract ViewModel binds(EnrollmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentViewModel";
    }
  }
}
