/*
 * Creates CustomerCreditsRepository instances from the LoanBalanceDao supplied by a single
 * provider.
 */
package com.brivofen.evoucher.change.data.repositories;

import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CustomerCreditsRepository_Factory implements Factory<CustomerCreditsRepository> {
  private final Provider<LoanBalanceDao> loanBalanceDaoProvider;

  public CustomerCreditsRepository_Factory(Provider<LoanBalanceDao> loanBalanceDaoProvider) {
    this.loanBalanceDaoProvider = loanBalanceDaoProvider;
  }

  @Override
  public CustomerCreditsRepository get() {
    // The DAO is fetched on every call rather than cached in the factory, so reuse of one DAO
    // across repositories depends on the provider's scope.
    return newInstance(loanBalanceDaoProvider.get());
  }

  public static CustomerCreditsRepository_Factory create(
      Provider<LoanBalanceDao> loanBalanceDaoProvider) {
    return new CustomerCreditsRepository_Factory(loanBalanceDaoProvider);
  }

  public static CustomerCreditsRepository newInstance(LoanBalanceDao loanBalanceDao) {
    // Builds the repository directly from a given DAO, without any provider.
    return new CustomerCreditsRepository(loanBalanceDao);
  }
}
