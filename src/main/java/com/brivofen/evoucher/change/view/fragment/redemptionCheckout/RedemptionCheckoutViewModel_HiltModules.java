/*
 * Registers RedemptionCheckoutViewModel with Dagger in two ways. BindsModule adds it to a map of
 * ViewModel bindings, keyed by its fully qualified class name. KeyModule adds the same name to a
 * set of strings, so a name taken from the set finds its entry in the map.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RedemptionCheckoutViewModel_HiltModules {
  /**
   * The private constructor stops this holder of the two nested modules from being instantiated.
   */
  private RedemptionCheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Changing this key without also changing KeyModule.provide() would leave the set with a name
     * that has no map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutViewModel")
    public abstract ViewModel binds(RedemptionCheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutViewModel";
    }
  }
}
