/*
 * Builds CashierApprovalViewModel objects for Dagger from four providers:
 * CashierApprovalRepository, SharedPreferences, SyncRepository and SavedStateHandle. create()
 * stores the providers, and each get() pulls one value from every provider and passes them to
 * newInstance in constructor order.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.CashierApprovalRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashierApprovalViewModel_Factory implements Factory<CashierApprovalViewModel> {
  private final Provider<CashierApprovalRepository> repositoryProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  /**
   * This provider is read on every get(), like the others, so each new view model receives
   * whatever handle the provider yields at that moment.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public CashierApprovalViewModel_Factory(Provider<CashierApprovalRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CashierApprovalViewModel get() {
    // The argument order follows newInstance's parameter list: repository, shared preferences,
    // sync repository, then state. All four types differ, so a reordering would fail to compile
    // rather than pass the wrong value.
    return newInstance(repositoryProvider.get(), sharedPrefProvider.get(), syncRepositoryProvider.get(), stateProvider.get());
  }

  public static CashierApprovalViewModel_Factory create(
      Provider<CashierApprovalRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new CashierApprovalViewModel_Factory(repositoryProvider, sharedPrefProvider, syncRepositoryProvider, stateProvider);
  }

  /**
   * Forwards its four arguments unchanged, in the same order, to the CashierApprovalViewModel
   * constructor.
   */
  public static CashierApprovalViewModel newInstance(CashierApprovalRepository repository,
      SharedPreferences sharedPref, SyncRepository syncRepository, SavedStateHandle state) {
    return new CashierApprovalViewModel(repository, sharedPref, syncRepository, state);
  }
}
