/*
 * Registers VoidVoucherViewModel with Hilt under its fully qualified class name: BindsModule puts
 * it into a String-keyed map of ViewModel bindings, and KeyModule adds that same name to a set of
 * keys.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoidVoucherViewModel_HiltModules {
  private VoidVoucherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherViewModel")
    public abstract ViewModel binds(VoidVoucherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is kept identical to the StringKey on binds so that the set and the map name
      // the same entry.
      return "com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherViewModel";
    }
  }
}
