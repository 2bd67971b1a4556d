/*
 * Builds UpdateViewModel instances for Dagger from shared preferences, three DAOs, the sync
 * repository and an application Context. The constructor stores six providers, and get() resolves
 * every one of them on each call. newInstance forwards the values to the ViewModel constructor in
 * the same order it receives them. Each get() therefore returns a new ViewModel, and dependencies
 * are fetched when get() runs, not when the factory is built.
 */
package com.brivofen.evoucher.change.view.fragment.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivofen.evoucher.change.data.local.dao.CustomerDao;
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao;
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<VoucherSaleDao> voucherSaleDaoProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<RedemptionDao> redemptionDaoProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<Context> appContextProvider;

  public UpdateViewModel_Factory(Provider<SharedPreferences> sharedPrefProvider,
      Provider<VoucherSaleDao> voucherSaleDaoProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<RedemptionDao> redemptionDaoProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Context> appContextProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.voucherSaleDaoProvider = voucherSaleDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.redemptionDaoProvider = redemptionDaoProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Providers are resolved left to right, and if any get() throws, no ViewModel is built.
    return newInstance(sharedPrefProvider.get(), voucherSaleDaoProvider.get(), customerDaoProvider.get(), redemptionDaoProvider.get(), syncRepositoryProvider.get(), appContextProvider.get());
  }

  /**
   * Static entry point that wraps the constructor, so callers holding only Providers can obtain
   * the factory.
   */
  public static UpdateViewModel_Factory create(Provider<SharedPreferences> sharedPrefProvider,
      Provider<VoucherSaleDao> voucherSaleDaoProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<RedemptionDao> redemptionDaoProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Context> appContextProvider) {
    return new UpdateViewModel_Factory(sharedPrefProvider, voucherSaleDaoProvider, customerDaoProvider, redemptionDaoProvider, syncRepositoryProvider, appContextProvider);
  }

  public static UpdateViewModel newInstance(SharedPreferences sharedPref,
      VoucherSaleDao voucherSaleDao, CustomerDao customerDao, RedemptionDao redemptionDao,
      SyncRepository syncRepository, Context appContext) {
    // Argument order here equals this method's parameter order; unlike the two sync factories, no
    // arguments are reordered.
    return new UpdateViewModel(sharedPref, voucherSaleDao, customerDao, redemptionDao, syncRepository, appContext);
  }
}
