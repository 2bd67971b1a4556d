/*
 * Supplies the network-error MessageHolder from AppModule to the injection graph. Each get calls
 * the module again and caches nothing, and a null result throws NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.model.MessageHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkErrorFactory implements Factory<MessageHolder> {
  @Override
  public MessageHolder get() {
    return provideNetworkError();
  }

  public static AppModule_ProvideNetworkErrorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageHolder provideNetworkError() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkError());
  }

  /**
   * Lazy holder: the one stateless factory is built on the first create call, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideNetworkErrorFactory INSTANCE = new AppModule_ProvideNetworkErrorFactory();
  }
}
