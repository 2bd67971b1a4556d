/*
 * Builds CreditRepaymentRepository from six local DAOs (loan balance, loan balances, penalty rate,
 * interest rate, repayment and amortization), the agent authentication, the loan management
 * repository and SharedPreferences. The factory stores nine providers and, on each get, resolves
 * them in declaration order and hands the values to newInstance, which invokes the constructor.
 * LoanManagementRepository is also a dependency of CashierApprovalRepository_Factory, so whether
 * the two repositories share one instance depends only on how that provider is scoped. Nothing is
 * resolved before get is called.
 */
package com.brivofen.evoucher.change.data.repositories;

import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.local.dao.AmortizationDao;
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao;
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao;
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao;
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao;
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CreditRepaymentRepository_Factory implements Factory<CreditRepaymentRepository> {
  private final Provider<LoanBalanceDao> loanBalanceDaoProvider;

  // LoanBalancesDao is a separate type from the LoanBalanceDao on the field above, and both are
  // required, in adjacent argument positions.
  private final Provider<LoanBalancesDao> loanBalancesDaoProvider;

  private final Provider<PenaltyRateDao> penaltyRateDaoProvider;

  private final Provider<InterestRateDao> interestRateDaoProvider;

  private final Provider<RepaymentDao> repaymentDaoProvider;

  // The field is named loanAmortizationDaoProvider but typed as AmortizationDao, and the
  // constructor parameter carries the same name.
  private final Provider<AmortizationDao> loanAmortizationDaoProvider;

  // The agent authentication is resolved only inside get, like every other dependency here.
  private final Provider<AgentAuthentication> agentAuthenticationProvider;

  // Resolving the loan management repository can build its own dependencies during get.
  private final Provider<LoanManagementRepository> loanManagementRepositoryProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  // Only the nine providers are stored here, and no dependency is created until get runs.
  public CreditRepaymentRepository_Factory(Provider<LoanBalanceDao> loanBalanceDaoProvider,
      Provider<LoanBalancesDao> loanBalancesDaoProvider,
      Provider<PenaltyRateDao> penaltyRateDaoProvider,
      Provider<InterestRateDao> interestRateDaoProvider,
      Provider<RepaymentDao> repaymentDaoProvider,
      Provider<AmortizationDao> loanAmortizationDaoProvider,
      Provider<AgentAuthentication> agentAuthenticationProvider,
      Provider<LoanManagementRepository> loanManagementRepositoryProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    this.loanBalanceDaoProvider = loanBalanceDaoProvider;
    this.loanBalancesDaoProvider = loanBalancesDaoProvider;
    this.penaltyRateDaoProvider = penaltyRateDaoProvider;
    this.interestRateDaoProvider = interestRateDaoProvider;
    this.repaymentDaoProvider = repaymentDaoProvider;
    this.loanAmortizationDaoProvider = loanAmortizationDaoProvider;
    this.agentAuthenticationProvider = agentAuthenticationProvider;
    this.loanManagementRepositoryProvider = loanManagementRepositoryProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public CreditRepaymentRepository get() {
    // The nine providers are resolved left to right. If any one throws, the later providers are
    // never called and no repository is produced.
    return newInstance(loanBalanceDaoProvider.get(), loanBalancesDaoProvider.get(), penaltyRateDaoProvider.get(), interestRateDaoProvider.get(), repaymentDaoProvider.get(), loanAmortizationDaoProvider.get(), agentAuthenticationProvider.get(), loanManagementRepositoryProvider.get(), sharePrefProvider.get());
  }

  public static CreditRepaymentRepository_Factory create(
      Provider<LoanBalanceDao> loanBalanceDaoProvider,
      Provider<LoanBalancesDao> loanBalancesDaoProvider,
      Provider<PenaltyRateDao> penaltyRateDaoProvider,
      Provider<InterestRateDao> interestRateDaoProvider,
      Provider<RepaymentDao> repaymentDaoProvider,
      Provider<AmortizationDao> loanAmortizationDaoProvider,
      Provider<AgentAuthentication> agentAuthenticationProvider,
      Provider<LoanManagementRepository> loanManagementRepositoryProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    // Static alternative to the constructor, taking the nine providers in the same order.
    return new CreditRepaymentRepository_Factory(loanBalanceDaoProvider, loanBalancesDaoProvider, penaltyRateDaoProvider, interestRateDaoProvider, repaymentDaoProvider, loanAmortizationDaoProvider, agentAuthenticationProvider, loanManagementRepositoryProvider, sharePrefProvider);
  }

  public static CreditRepaymentRepository newInstance(LoanBalanceDao loanBalanceDao,
      LoanBalancesDao loanBalancesDao, PenaltyRateDao penaltyRateDao,
      InterestRateDao interestRateDao, RepaymentDao repaymentDao,
      AmortizationDao loanAmortizationDao, AgentAuthentication agentAuthentication,
      LoanManagementRepository loanManagementRepository, SharedPreferences sharePref) {
    // The values are passed straight to the constructor in its parameter order, with no null
    // checks, so a null from any provider is handed on unchanged.
    return new CreditRepaymentRepository(loanBalanceDao, loanBalancesDao, penaltyRateDao, interestRateDao, repaymentDao, loanAmortizationDao, agentAuthentication, loanManagementRepository, sharePref);
  }
}
