/*
 * Supplies the key string from SyncDownloadViewModel_HiltModules.KeyModule as a Dagger factory.
 * create() returns one shared instance held in a nested holder class, which the JVM initializes on
 * first use.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(SyncDownloadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SyncDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
