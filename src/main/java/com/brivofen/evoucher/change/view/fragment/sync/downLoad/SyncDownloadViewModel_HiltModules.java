/*
 * Makes SyncDownloadViewModel available to Hilt. BindsModule maps the ViewModel under its fully
 * qualified class name as a string key, and KeyModule contributes that same name to a string set.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncDownloadViewModel_HiltModules {
  private SyncDownloadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadViewModel")
    public abstract ViewModel binds(SyncDownloadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on BindsModule.binds character for character, since both
      // entries identify the same ViewModel.
      return "com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadViewModel";
    }
  }
}
