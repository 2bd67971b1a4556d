/*
 * Builds ChangePasswordViewModel instances for Dagger by pulling a repository and two
 * MessageHolder values from providers and handing them to the view model constructor. The instance
 * get() method delegates to the static newInstance, so both paths share one construction step.
 * create() only wraps the three providers and fetches nothing until get() runs.
 */
package com.brivofen.evoucher.change.view.fragment.changePassword;

import com.brivofen.evoucher.change.data.model.MessageHolder;
import com.brivofen.evoucher.change.data.repositories.ChangePasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordRepository> repositoryProvider;

  /**
   * Both message providers have the same type, so the constructor and create() must receive them
   * in matching positions; swapping them still compiles but exchanges the two messages.
   */
  private final Provider<MessageHolder> unknownErrorProvider;

  private final Provider<MessageHolder> networkErrorProvider;

  public ChangePasswordViewModel_Factory(Provider<ChangePasswordRepository> repositoryProvider,
      Provider<MessageHolder> unknownErrorProvider,
      Provider<MessageHolder> networkErrorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.unknownErrorProvider = unknownErrorProvider;
    this.networkErrorProvider = networkErrorProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repositoryProvider.get(), unknownErrorProvider.get(), networkErrorProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordRepository> repositoryProvider,
      Provider<MessageHolder> unknownErrorProvider,
      Provider<MessageHolder> networkErrorProvider) {
    return new ChangePasswordViewModel_Factory(repositoryProvider, unknownErrorProvider, networkErrorProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePasswordRepository repository,
      MessageHolder unknownError, MessageHolder networkError) {
    return new ChangePasswordViewModel(repository, networkError, unknownError);
  }
}
