/*
 * Builds a RedemptionViewModel from five dependencies: the redemption and sync repositories, a
 * RedemptionDao, shared preferences and an AgentAuthentication object. The providers are stored at
 * construction and resolved only inside get(), which hands the resolved values to newInstance.
 * Callers can also call newInstance with concrete values to skip the providers.
 */
package com.brivofen.evoucher.change.view.fragment.redemption;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.local.dao.RedemptionDao;
import com.brivofen.evoucher.change.data.repositories.AgentAuthentication;
import com.brivofen.evoucher.change.data.repositories.RedemptionRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionViewModel_Factory implements Factory<RedemptionViewModel> {
  /**
   * Supplies the RedemptionRepository. None of the five provider fields changes after the
   * constructor assigns it.
   */
  private final Provider<RedemptionRepository> repositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<RedemptionDao> redemptionDaoProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<AgentAuthentication> agentAuthenticationProvider;

  public RedemptionViewModel_Factory(Provider<RedemptionRepository> repositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<RedemptionDao> redemptionDaoProvider, Provider<SharedPreferences> sharedPrefProvider,
      Provider<AgentAuthentication> agentAuthenticationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.redemptionDaoProvider = redemptionDaoProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.agentAuthenticationProvider = agentAuthenticationProvider;
  }

  @Override
  public RedemptionViewModel get() {
    // Each call resolves all five providers in parameter order and returns a new view model.
    // Whether dependencies are shared between calls depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), syncRepositoryProvider.get(), redemptionDaoProvider.get(), sharedPrefProvider.get(), agentAuthenticationProvider.get());
  }

  public static RedemptionViewModel_Factory create(
      Provider<RedemptionRepository> repositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<RedemptionDao> redemptionDaoProvider, Provider<SharedPreferences> sharedPrefProvider,
      Provider<AgentAuthentication> agentAuthenticationProvider) {
    return new RedemptionViewModel_Factory(repositoryProvider, syncRepositoryProvider, redemptionDaoProvider, sharedPrefProvider, agentAuthenticationProvider);
  }

  /**
   * The parameter order mirrors the RedemptionViewModel constructor, so reordering either side
   * requires changing both in step.
   */
  public static RedemptionViewModel newInstance(RedemptionRepository repository,
      SyncRepository syncRepository, RedemptionDao redemptionDao, SharedPreferences sharedPref,
      AgentAuthentication agentAuthentication) {
    return new RedemptionViewModel(repository, syncRepository, redemptionDao, sharedPref, agentAuthentication);
  }
}
