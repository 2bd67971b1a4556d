/*
 * Builds the AppDatabase for the injection graph from an application Context and an
 * AppDatabase.Callback, passed to DatabaseModule.provideAppDatabase. get resolves both providers
 * on each call, so this class keeps no single instance; any scoping sits outside it. A null result
 * throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import android.content.Context;

import com.brivofen.evoucher.change.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  private final Provider<AppDatabase.Callback> callBackProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider,
      Provider<AppDatabase.Callback> callBackProvider) {
    this.appContextProvider = appContextProvider;
    this.callBackProvider = callBackProvider;
  }

  @Override
  public AppDatabase get() {
    // The providers are queried in argument order, context first, then the callback, before the
    // module call.
    return provideAppDatabase(appContextProvider.get(), callBackProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(
      Provider<Context> appContextProvider, Provider<AppDatabase.Callback> callBackProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(appContextProvider, callBackProvider);
  }

  public static AppDatabase provideAppDatabase(Context appContext, AppDatabase.Callback callBack) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(appContext, callBack));
  }
}
