/*
 * Registers VoucherViewModel with Hilt: BindsModule binds it into a map of ViewModel keyed by its
 * fully qualified class name, and KeyModule adds that same name to a set of String keys.
 */
package com.brivofen.evoucher.change.view.fragment.voucher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoucherViewModel_HiltModules {
  private VoucherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.voucher.VoucherViewModel")
    public abstract ViewModel binds(VoucherViewModel vm);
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
      return "com.brivofen.evoucher.change.view.fragment.voucher.VoucherViewModel";
    }
  }
}
