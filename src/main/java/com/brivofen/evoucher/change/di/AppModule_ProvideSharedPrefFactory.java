/*
 * Supplies SharedPreferences to the injection graph by passing the Context from appProvider to
 * AppModule.provideSharedPref. get resolves the context on each call and caches nothing. A null
 * result from the module throws NullPointerException through checkNotNullFromProvides.
 */
package com.brivofen.evoucher.change.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final Provider<Context> appProvider;

  public AppModule_ProvideSharedPrefFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPref(appProvider.get());
  }

  public static AppModule_ProvideSharedPrefFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideSharedPrefFactory(appProvider);
  }

  /**
   * Static form for callers that already hold a Context and need no provider.
   */
  public static SharedPreferences provideSharedPref(Context app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPref(app));
  }
}
