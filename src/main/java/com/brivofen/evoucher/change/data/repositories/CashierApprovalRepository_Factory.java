/*
 * Builds CashierApprovalRepository from twelve dependencies. Seven are local DAOs for customers,
 * down payments, voucher sales, loan transactions, loan balances, interest rates and commission
 * rules. The other five are SharedPreferences, the agent authentication, the sync and loan
 * management repositories, and a Context. The factory keeps one provider per dependency, resolves
 * every one each time get is called, and passes the values to newInstance, which invokes the
 * constructor. Because two of the dependencies are themselves repositories, calling get may build
 * those repositories and their own dependencies as a side effect.
 */
package com.brivofen.evoucher.change.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao;
import com.brivofen.evoucher.change.data.local.dao.CustomerDao;
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao;
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao;
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao;
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao;
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CashierApprovalRepository_Factory implements Factory<CashierApprovalRepository> {
  // Providers are held rather than values, so each dependency is resolved afresh on every get,
  // according to its own binding.
  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<DownPaymentDao> downPaymentDaoProvider;

  private final Provider<VoucherSaleDao> voucherSaleDaoProvider;

  private final Provider<LoanTransactionDao> loanTransactionDaoProvider;

  private final Provider<LoanBalanceDao> loanBalanceDaoProvider;

  private final Provider<InterestRateDao> interestRateDaoProvider;

  private final Provider<CommissionRuleDao> commissionRuleDaoProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  // The agent authentication is resolved only when get runs, like the DAOs.
  private final Provider<AgentAuthentication> agentAuthenticationProvider;

  // Resolving the sync repository can build that repository's own chain of dependencies inside
  // get.
  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<LoanManagementRepository> loanManagementRepositoryProvider;

  // The Context comes through a provider like every other dependency, and which Context it yields
  // is set by its binding, not here.
  private final Provider<Context> appContextProvider;

  // Only the twelve providers are stored here, and nothing is resolved or checked.
  public CashierApprovalRepository_Factory(Provider<CustomerDao> customerDaoProvider,
      Provider<DownPaymentDao> downPaymentDaoProvider,
      Provider<VoucherSaleDao> voucherSaleDaoProvider,
      Provider<LoanTransactionDao> loanTransactionDaoProvider,
      Provider<LoanBalanceDao> loanBalanceDaoProvider,
      Provider<InterestRateDao> interestRateDaoProvider,
      Provider<CommissionRuleDao> commissionRuleDaoProvider,
      Provider<SharedPreferences> sharePrefProvider,
      Provider<AgentAuthentication> agentAuthenticationProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<LoanManagementRepository> loanManagementRepositoryProvider,
      Provider<Context> appContextProvider) {
    this.customerDaoProvider = customerDaoProvider;
    this.downPaymentDaoProvider = downPaymentDaoProvider;
    this.voucherSaleDaoProvider = voucherSaleDaoProvider;
    this.loanTransactionDaoProvider = loanTransactionDaoProvider;
    this.loanBalanceDaoProvider = loanBalanceDaoProvider;
    this.interestRateDaoProvider = interestRateDaoProvider;
    this.commissionRuleDaoProvider = commissionRuleDaoProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.agentAuthenticationProvider = agentAuthenticationProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.loanManagementRepositoryProvider = loanManagementRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CashierApprovalRepository get() {
    // The providers are resolved left to right in constructor order, so if one throws, the
    // providers after it are not called and no repository is built.
    return newInstance(customerDaoProvider.get(), downPaymentDaoProvider.get(), voucherSaleDaoProvider.get(), loanTransactionDaoProvider.get(), loanBalanceDaoProvider.get(), interestRateDaoProvider.get(), commissionRuleDaoProvider.get(), sharePrefProvider.get(), agentAuthenticationProvider.get(), syncRepositoryProvider.get(), loanManagementRepositoryProvider.get(), appContextProvider.get());
  }

  public static CashierApprovalRepository_Factory create(Provider<CustomerDao> customerDaoProvider,
      Provider<DownPaymentDao> downPaymentDaoProvider,
      Provider<VoucherSaleDao> voucherSaleDaoProvider,
      Provider<LoanTransactionDao> loanTransactionDaoProvider,
      Provider<LoanBalanceDao> loanBalanceDaoProvider,
      Provider<InterestRateDao> interestRateDaoProvider,
      Provider<CommissionRuleDao> commissionRuleDaoProvider,
      Provider<SharedPreferences> sharePrefProvider,
      Provider<AgentAuthentication> agentAuthenticationProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<LoanManagementRepository> loanManagementRepositoryProvider,
      Provider<Context> appContextProvider) {
    // Static alternative to the constructor that returns a factory bound to these twelve
    // providers.
    return new CashierApprovalRepository_Factory(customerDaoProvider, downPaymentDaoProvider, voucherSaleDaoProvider, loanTransactionDaoProvider, loanBalanceDaoProvider, interestRateDaoProvider, commissionRuleDaoProvider, sharePrefProvider, agentAuthenticationProvider, syncRepositoryProvider, loanManagementRepositoryProvider, appContextProvider);
  }

  public static CashierApprovalRepository newInstance(CustomerDao customerDao,
      DownPaymentDao downPaymentDao, VoucherSaleDao voucherSaleDao,
      LoanTransactionDao loanTransactionDao, LoanBalanceDao loanBalanceDao,
      InterestRateDao interestRateDao, CommissionRuleDao commissionRuleDao,
      SharedPreferences sharePref, AgentAuthentication agentAuthentication,
      SyncRepository syncRepository, LoanManagementRepository loanManagementRepository,
      Context appContext) {
    // The arguments go straight to the constructor in its declared order, with no null checks, so
    // a null from any provider reaches the repository unchanged.
    return new CashierApprovalRepository(customerDao, downPaymentDao, voucherSaleDao, loanTransactionDao, loanBalanceDao, interestRateDao, commissionRuleDao, sharePref, agentAuthentication, syncRepository, loanManagementRepository, appContext);
  }
}
