/*
 * Supplies the unknown-error MessageHolder from AppModule to the injection graph. Every get
 * delegates to the module afresh, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package com.brivofen.evoucher.change.di;

import com.brivofen.evoucher.change.data.model.MessageHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUnknownErrorFactory implements Factory<MessageHolder> {
  @Override
  public MessageHolder get() {
    return provideUnknownError();
  }

  public static AppModule_ProvideUnknownErrorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageHolder provideUnknownError() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUnknownError());
  }

  /**
   * Holder idiom: the single shared factory is created on the first create call, and class
   * initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideUnknownErrorFactory INSTANCE = new AppModule_ProvideUnknownErrorFactory();
  }
}
