/*
 * Registers CustomerCreditViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule puts the view model into a String-keyed map of ViewModel, and KeyModule adds
 * the same name to a set of keys. The two strings must stay identical, or the key set and the map
 * would disagree.
 */
package com.brivofen.evoucher.change.view.fragment.customerCredit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomerCreditViewModel_HiltModules {
  private CustomerCreditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditViewModel")
    public abstract ViewModel binds(CustomerCreditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditViewModel";
    }
  }
}
