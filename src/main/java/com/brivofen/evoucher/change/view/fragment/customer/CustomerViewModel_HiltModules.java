/*
 * Registers CustomerViewModel with Dagger twice under one key string: BindsModule puts the view
 * model into the ViewModel map, and KeyModule puts the string into a set of keys.
 */
package com.brivofen.evoucher.change.view.fragment.customer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomerViewModel_HiltModules {
  private CustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.customer.CustomerViewModel")
    public abstract ViewModel binds(CustomerViewModel vm);
  }

  /**
   * provide() is static, so Dagger can call it without creating this module, whose constructor is
   * private.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.customer.CustomerViewModel";
    }
  }
}
