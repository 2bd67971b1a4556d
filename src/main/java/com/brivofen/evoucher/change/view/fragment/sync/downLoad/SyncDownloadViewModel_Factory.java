/*
 * Builds SyncDownloadViewModel instances for Dagger from a repository and two error holders. The
 * constructor only stores the providers. get() resolves all three on every call and passes them
 * through newInstance, so each call returns a fresh ViewModel.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad;

import com.brivofen.evoucher.change.data.model.MessageHolder;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncDownloadViewModel_Factory implements Factory<SyncDownloadViewModel> {
  private final Provider<SyncRepository> repositoryProvider;

  /**
   * Has the same type as networkErrorProvider, so the two are told apart only by their position in
   * the constructor, create and newInstance.
   */
  private final Provider<MessageHolder> unknownErrorProvider;

  private final Provider<MessageHolder> networkErrorProvider;

  public SyncDownloadViewModel_Factory(Provider<SyncRepository> repositoryProvider,
      Provider<MessageHolder> unknownErrorProvider,
      Provider<MessageHolder> networkErrorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.unknownErrorProvider = unknownErrorProvider;
    this.networkErrorProvider = networkErrorProvider;
  }

  @Override
  public SyncDownloadViewModel get() {
    return newInstance(repositoryProvider.get(), unknownErrorProvider.get(), networkErrorProvider.get());
  }

  public static SyncDownloadViewModel_Factory create(
      Provider<SyncRepository> repositoryProvider, Provider<MessageHolder> unknownErrorProvider,
      Provider<MessageHolder> networkErrorProvider) {
    return new SyncDownloadViewModel_Factory(repositoryProvider, unknownErrorProvider, networkErrorProvider);
  }

  public static SyncDownloadViewModel newInstance(SyncRepository repository,
      MessageHolder unknownError, MessageHolder networkError) {
    // networkError is passed before unknownError here, the opposite of newInstance's own parameter
    // order.
    return new SyncDownloadViewModel(repository, networkError, unknownError);
  }
}
