/*
 * Registers PayWithTelebirrViewModel with Hilt. BindsModule maps its fully qualified class name to
 * the view model inside a multibound ViewModel map, and KeyModule contributes that same name to a
 * string set.
 */
package com.brivofen.evoucher.change.view.fragment.payWithTelebirr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PayWithTelebirrViewModel_HiltModules {
  private PayWithTelebirrViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrViewModel")
    public abstract ViewModel binds(PayWithTelebirrViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds above.
      return "com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrViewModel";
    }
  }
}
