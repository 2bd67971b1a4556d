/*
 * Wires the app's object graph with Dagger and Hilt. Builder creates a root singleton component.
 * Child components for retained activity state, activities, fragments, views, views inside
 * fragments, services and view models each keep references to their parents. The root holds one
 * memoizing provider per shared binding, and a SwitchingProvider turns an integer id into a call
 * to the matching module method, so each shared object is built on first use and then reused. View
 * models are looked up by class-name string. They get repositories built anew on each call, while
 * the DAOs, remote services and SharedPreferences inside those repositories are the root's cached
 * instances.
 */
package com.brivofen.evoucher.change;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.brivofen.evoucher.change.data.local.AppDatabase;
import com.brivofen.evoucher.change.data.local.dao.AdminDao;
import com.brivofen.evoucher.change.data.local.dao.AmortizationDao;
import com.brivofen.evoucher.change.data.local.dao.AuthDao;
import com.brivofen.evoucher.change.data.local.dao.CardAllocationDao;
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao;
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao;
import com.brivofen.evoucher.change.data.local.dao.CommodityDao;
import com.brivofen.evoucher.change.data.local.dao.CustomerDao;
import com.brivofen.evoucher.change.data.local.dao.CycleDao;
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao;
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao;
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao;
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao;
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao;
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao;
import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao;
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao;
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao;
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao;
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao;
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao;
import com.brivofen.evoucher.change.data.local.dao.OfficerDao;
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao;
import com.brivofen.evoucher.change.data.local.dao.PenaltyTypeDao;
import com.brivofen.evoucher.change.data.local.dao.PropertyDao;
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao;
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao;
import com.brivofen.evoucher.change.data.local.dao.RoleResourceDao;
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao;
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeTypeDao;
import com.brivofen.evoucher.change.data.local.dao.TransactionDao;
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao;
import com.brivofen.evoucher.change.data.local.dao.crop.CropDao;
import com.brivofen.evoucher.change.data.local.dao.crop.CropDatasource;
import com.brivofen.evoucher.change.data.local.module.crop.CropLocalDataModule;
import com.brivofen.evoucher.change.data.local.module.crop.CropLocalDataModule_ProvideDaoFactory;
import com.brivofen.evoucher.change.data.model.MessageHolder;
import com.brivofen.evoucher.change.data.remote.service.Authentication;
import com.brivofen.evoucher.change.data.remote.service.CardAllocationService;
import com.brivofen.evoucher.change.data.remote.service.CommodityService;
import com.brivofen.evoucher.change.data.remote.service.CustomerService;
import com.brivofen.evoucher.change.data.remote.service.LoanService;
import com.brivofen.evoucher.change.data.remote.service.PaymentService;
import com.brivofen.evoucher.change.data.remote.service.RedemptionService;
import com.brivofen.evoucher.change.data.remote.service.ReportService;
import com.brivofen.evoucher.change.data.remote.service.SettingService;
import com.brivofen.evoucher.change.data.remote.service.VoucherService;
import com.brivofen.evoucher.change.data.repositories.AdminControlRepository;
import com.brivofen.evoucher.change.data.repositories.AgentAuthentication;
import com.brivofen.evoucher.change.data.repositories.CashierApprovalRepository;
import com.brivofen.evoucher.change.data.repositories.ChangePasswordRepository;
import com.brivofen.evoucher.change.data.repositories.CreditRepaymentRepository;
import com.brivofen.evoucher.change.data.repositories.CustomerCreditsRepository;
import com.brivofen.evoucher.change.data.repositories.CustomerRepository;
import com.brivofen.evoucher.change.data.repositories.EnrollmentRepository;
import com.brivofen.evoucher.change.data.repositories.EntitlementCommodityRepository;
import com.brivofen.evoucher.change.data.repositories.HomeRepository;
import com.brivofen.evoucher.change.data.repositories.InputBalancesRepository;
import com.brivofen.evoucher.change.data.repositories.InputRepository;
import com.brivofen.evoucher.change.data.repositories.LoanManagementRepository;
import com.brivofen.evoucher.change.data.repositories.LoginRepository;
import com.brivofen.evoucher.change.data.repositories.PaymentRepository;
import com.brivofen.evoucher.change.data.repositories.PriceSettingRepository;
import com.brivofen.evoucher.change.data.repositories.RedemptionRepository;
import com.brivofen.evoucher.change.data.repositories.ReportRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;
import com.brivofen.evoucher.change.data.repositories.VoidVoucherRepository;
import com.brivofen.evoucher.change.data.repositories.VoucherRepository;
import com.brivofen.evoucher.change.data.repositories.crop.CropRepository;
import com.brivofen.evoucher.change.data.repositories.crop.CropRepositoryModule;
import com.brivofen.evoucher.change.data.repositories.crop.CropRepositoryModule_ProvideLocalFactory;
import com.brivofen.evoucher.change.di.AppModule;
import com.brivofen.evoucher.change.di.AppModule_ProvideNetworkErrorFactory;
import com.brivofen.evoucher.change.di.AppModule_ProvideSharedPrefFactory;
import com.brivofen.evoucher.change.di.AppModule_ProvideUnknownErrorFactory;
import com.brivofen.evoucher.change.di.DatabaseModule;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideAdminDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideAmortizationDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideAuthDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideCardAllocationDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideChangePasswordDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideCommissionRuleDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideCommodityDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideCustomerDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideCycleDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideDownPaymentDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideInputBalanceDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideInputEntityDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideInterestRateDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideLoanBalanceDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideLoanBalancesDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideLoanInterestRepaymentsDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideLoanPenaltyChargeDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideLoanPrincipalRepaymentsDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideLoanRepaymentsDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideLoanSummaryDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideLoanTransactionDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideOfficerDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvidePenaltyRateDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvidePenaltyTypeDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvidePropertyDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideRedemptionDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideRepaymentDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideRoleResourceDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideServiceChargeDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideServiceChargeTypeDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideTransactionDaoFactory;
import com.brivofen.evoucher.change.di.DatabaseModule_ProvideVoucherDaoFactory;
import com.brivofen.evoucher.change.di.HostSelectionInterceptor;
import com.brivofen.evoucher.change.di.NetworkModule;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideAuthServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideCardAllocationServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideCommodityServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideCustomerServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideLoanServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideLoggingInterceptorFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideOkHttpFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideRedemptionServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideRetrofitFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideSettingServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvideVoucherServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvidesPaymentServiceFactory;
import com.brivofen.evoucher.change.di.NetworkModule_ProvidesReportServiceFactory;
import com.brivofen.evoucher.change.di.RepositoryModule;
import com.brivofen.evoucher.change.di.RepositoryModule_ProvideOnlineAuthenticationFactory;
import com.brivofen.evoucher.change.domain.services.MyAccessibilityService;
import com.brivofen.evoucher.change.domain.services.MyAccessibilityService_MembersInjector;
import com.brivofen.evoucher.change.view.activity.BaseActivity;
import com.brivofen.evoucher.change.view.activity.BaseActivity_MembersInjector;
import com.brivofen.evoucher.change.view.activity.addinput.AddInputActivity;
import com.brivofen.evoucher.change.view.activity.home.HomeActivity;
import com.brivofen.evoucher.change.view.activity.home.HomeActivityViewModel;
import com.brivofen.evoucher.change.view.activity.home.HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.activity.main.MainActivity;
import com.brivofen.evoucher.change.view.activity.update.UpdateDialogActivity;
import com.brivofen.evoucher.change.view.activity.update.UpdateDialogActivity_MembersInjector;
import com.brivofen.evoucher.change.view.fragment.BaseFragment;
import com.brivofen.evoucher.change.view.fragment.BaseFragment_MembersInjector;
import com.brivofen.evoucher.change.view.fragment.addCommission.AddCommissionViewModel;
import com.brivofen.evoucher.change.view.fragment.addCommission.AddCommissionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel;
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ChangePasswordDialogFragment;
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ChangeUsernameDialogFragment;
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ClearTagDialogFragment;
import com.brivofen.evoucher.change.view.fragment.appLock.AppLockViewModel;
import com.brivofen.evoucher.change.view.fragment.appLock.AppLockViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.appLock.dialog.AdminAuthenticatorDialog;
import com.brivofen.evoucher.change.view.fragment.cashierApproval.CashierApprovalViewModel;
import com.brivofen.evoucher.change.view.fragment.cashierApproval.CashierApprovalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.cashierApproval.dialog.CashierApprovalLoginDialogFragment;
import com.brivofen.evoucher.change.view.fragment.changeIp.ChangeIpViewModel;
import com.brivofen.evoucher.change.view.fragment.changeIp.ChangeIpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordViewModel;
import com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.commissionViewer.CommissionViewerViewModel;
import com.brivofen.evoucher.change.view.fragment.commissionViewer.CommissionViewerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentViewModel;
import com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog.CreditTagDialogFragment;
import com.brivofen.evoucher.change.view.fragment.customer.CustomerViewModel;
import com.brivofen.evoucher.change.view.fragment.customer.CustomerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.customer.dialog.CustomerScanTagProgressDialog;
import com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditViewModel;
import com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentViewModel;
import com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityViewModel;
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.dialog.VoucherTagProgressDialog;
import com.brivofen.evoucher.change.view.fragment.input.InputViewModel;
import com.brivofen.evoucher.change.view.fragment.input.InputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceViewModel;
import com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedViewModel;
import com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.login.LoginViewModel;
import com.brivofen.evoucher.change.view.fragment.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.manualReader.ManualReaderViewModel;
import com.brivofen.evoucher.change.view.fragment.manualReader.ManualReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrViewModel;
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel;
import com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.priceSetting.dialog.CommodityPriceDialogFragment;
import com.brivofen.evoucher.change.view.fragment.priceSetting.dialog.SharePriceTagProgressDialog;
import com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel;
import com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.redemption.dialog.RedemptionTagDialogFragment;
import com.brivofen.evoucher.change.view.fragment.redemption.dialog.StoreApprovalDialogFragment;
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutViewModel;
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.dialog.RedemptionWriteTagDialogFragment;
import com.brivofen.evoucher.change.view.fragment.redemptionReport.RedemptionReportViewModel;
import com.brivofen.evoucher.change.view.fragment.redemptionReport.RedemptionReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.report.ReportViewModel;
import com.brivofen.evoucher.change.view.fragment.report.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.reports.ReportsViewModel;
import com.brivofen.evoucher.change.view.fragment.reports.ReportsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.sync.both.SyncViewModel;
import com.brivofen.evoucher.change.view.fragment.sync.both.SyncViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadViewModel;
import com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.transactionReport.TransactionReportViewModel;
import com.brivofen.evoucher.change.view.fragment.transactionReport.TransactionReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.update.UpdateViewModel;
import com.brivofen.evoucher.change.view.fragment.update.UpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherViewModel;
import com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog.VoidApprovalCashierLoginDialog;
import com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog.VoidVoucherTagDialogFragment;
import com.brivofen.evoucher.change.view.fragment.voucher.VoucherViewModel;
import com.brivofen.evoucher.change.view.fragment.voucher.VoucherViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. The private constructor keeps it from being instantiated, so
 * builder() is the only way in.
 */
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder and nothing is cached. Two builds therefore give two
   * separate root components, each with its own set of memoized providers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Only applicationContextModule is required. The two
   * crop modules are optional and get default instances when left unset. The remaining setters
   * accept a module only to null-check it.
   */
  public static final class Builder {
    /**
     * Required: build() fails while this is still null. It is the one source of the Context used
     * for SharedPreferences, the database and the view models that take a Context.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. When left null, build() replaces it with a new CropLocalDataModule. An instance is
     * needed because cropDao() passes this module object into its factory call, unlike the static
     * DatabaseModule DAO calls.
     */
    private CropLocalDataModule cropLocalDataModule;

    /**
     * Optional in the same way as the crop local module. Its instance is handed to the factory
     * call in localCropDatasource().
     */
    private CropRepositoryModule cropRepositoryModule;

    private Builder() {
    }

    /**
     * Stores the module after a null check, so a null argument throws NullPointerException here
     * rather than later at build(). Calling it twice keeps the last value.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The null check still runs even though the argument is then dropped. A null AppModule
      // throws NullPointerException, and a non-null one changes nothing, because the component
      // calls AppModule's provider methods statically.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // As with appModule, only the null check has any effect. The DAO bindings reach
      // DatabaseModule through static factory calls that take only the cached AppDatabase.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // Network bindings call NetworkModule factory methods without a module instance, so whatever
      // is passed here after the null check has no effect on Retrofit, OkHttp or the services.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Replaces the default instance that build() would otherwise create. The value is kept by
     * SingletonCImpl and used each time cropDao() runs, which in practice is once, because case 43
     * is memoized.
     */
    public Builder cropLocalDataModule(CropLocalDataModule cropLocalDataModule) {
      this.cropLocalDataModule = Preconditions.checkNotNull(cropLocalDataModule);
      return this;
    }

    /**
     * Replaces the default CropRepositoryModule. It is read in localCropDatasource() when the
     * CropRepository binding is first requested.
     */
    public Builder cropRepositoryModule(CropRepositoryModule cropRepositoryModule) {
      this.cropRepositoryModule = Preconditions.checkNotNull(cropRepositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Only the null check runs. agentAuthentication() calls the RepositoryModule factory method
      // statically, so no instance passed here is ever consulted.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Example: builder().build() with no setter called fails at the first check with
     * IllegalStateException naming ApplicationContextModule.
     * builder().applicationContextModule(m).build() succeeds and gets fresh crop modules. Nothing
     * is constructed eagerly; every binding waits for its first get().
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are filled here, not in field initializers, so a module passed through a setter
      // is never overwritten.
      if (cropLocalDataModule == null) {
        this.cropLocalDataModule = new CropLocalDataModule();
      }
      if (cropRepositoryModule == null) {
        this.cropRepositoryModule = new CropRepositoryModule();
      }
      // The returned root is what every activity, fragment, service and view model component is
      // ultimately built from, through the builders it hands out.
      return new SingletonCImpl(applicationContextModule, cropLocalDataModule, cropRepositoryModule);
    }
  }

  /**
   * Root component. Each shared binding lives in a Provider field set once in initialize() and
   * wrapped so that its first get() builds and caches the object. Helper methods such as
   * agentAuthentication() and hostSelectionInterceptor() are not cached and build a new object on
   * each call.
   */
  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final CropRepositoryModule cropRepositoryModule;

    private final CropLocalDataModule cropLocalDataModule;

    /**
     * Self reference handed to every SwitchingProvider and child builder. They read this
     * component's provider fields at get() time rather than copying them when created, which is
     * what lets initialize() assign fields in any order.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by most of the graph: the application, every activity and fragment injected here, the
     * accessibility service, Retrofit, OkHttp and many repositories all read this one cached
     * instance.
     */
    private Provider<SharedPreferences> provideSharedPrefProvider;

    private Provider<CommissionRuleDao> provideCommissionRuleDaoProvider;

    /**
     * Built once on first request. Every DAO case in SwitchingProvider, and cropDao(), passes this
     * provider's cached database to its factory, so all DAOs come from the same database object.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * The client is built from the logging interceptor, SharedPreferences and a host selection
     * interceptor. Retrofit is built on this one client, and every remote service is built on that
     * one Retrofit.
     */
    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CustomerService> provideCustomerServiceProvider;

    private Provider<Authentication> provideAuthServiceProvider;

    private Provider<LoanService> provideLoanServiceProvider;

    private Provider<VoucherService> provideVoucherServiceProvider;

    private Provider<CardAllocationService> provideCardAllocationServiceProvider;

    private Provider<CommodityService> provideCommodityServiceProvider;

    private Provider<SettingService> provideSettingServiceProvider;

    private Provider<RedemptionService> provideRedemptionServiceProvider;

    private Provider<CustomerDao> provideCustomerDaoProvider;

    private Provider<OfficerDao> provideOfficerDaoProvider;

    private Provider<RoleResourceDao> provideRoleResourceDaoProvider;

    private Provider<PropertyDao> providePropertyDaoProvider;

    private Provider<CycleDao> provideCycleDaoProvider;

    private Provider<InterestRateDao> provideInterestRateDaoProvider;

    private Provider<DownPaymentDao> provideDownPaymentDaoProvider;

    private Provider<LoanBalanceDao> provideLoanBalanceDaoProvider;

    private Provider<AmortizationDao> provideAmortizationDaoProvider;

    private Provider<PenaltyRateDao> providePenaltyRateDaoProvider;

    private Provider<VoucherSaleDao> provideVoucherDaoProvider;

    private Provider<CardAllocationDao> provideCardAllocationDaoProvider;

    private Provider<CommodityDao> provideCommodityDaoProvider;

    private Provider<InputBalanceDao> provideInputBalanceDaoProvider;

    private Provider<LoanTransactionDao> provideLoanTransactionDaoProvider;

    private Provider<RepaymentDao> provideRepaymentDaoProvider;

    private Provider<RedemptionDao> provideRedemptionDaoProvider;

    private Provider<InputEntityDao> provideInputEntityDaoProvider;

    private Provider<LoanBalancesDao> provideLoanBalancesDaoProvider;

    private Provider<LoanSummaryDao> provideLoanSummaryDaoProvider;

    private Provider<LoanRepaymentsDao> provideLoanRepaymentsDaoProvider;

    private Provider<LoanPrincipalRepaymentsDao> provideLoanPrincipalRepaymentsDaoProvider;

    private Provider<LoanInterestRepaymentsDao> provideLoanInterestRepaymentsDaoProvider;

    private Provider<LoanPenaltyChargeDao> provideLoanPenaltyChargeDaoProvider;

    private Provider<ServiceChargeDao> provideServiceChargeDaoProvider;

    private Provider<PenaltyTypeDao> providePenaltyTypeDaoProvider;

    private Provider<ServiceChargeTypeDao> provideServiceChargeTypeDaoProvider;

    private Provider<AuthDao> provideAuthDaoProvider;

    private Provider<ChangePasswordDao> provideChangePasswordDaoProvider;

    /**
     * Memoized, so every InputViewModel and every SyncRepository receives the same CropRepository
     * instance.
     */
    private Provider<CropRepository> cropRepositoryProvider;

    private Provider<ReportService> providesReportServiceProvider;

    private Provider<AdminDao> provideAdminDaoProvider;

    /**
     * This field and the next both hold MessageHolder and are told apart only by field name and
     * switch id (46 and 47). Passing one where the other is meant compiles without complaint.
     */
    private Provider<MessageHolder> provideNetworkErrorProvider;

    private Provider<MessageHolder> provideUnknownErrorProvider;

    private Provider<PaymentService> providesPaymentServiceProvider;

    private Provider<TransactionDao> provideTransactionDaoProvider;

    /**
     * Modules are stored before initialize() runs. Nothing is built in the constructor, since
     * every provider created in initialize() is lazy until its first get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        CropLocalDataModule cropLocalDataModuleParam,
        CropRepositoryModule cropRepositoryModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.cropRepositoryModule = cropRepositoryModuleParam;
      this.cropLocalDataModule = cropLocalDataModuleParam;
      initialize(applicationContextModuleParam, cropLocalDataModuleParam, cropRepositoryModuleParam);

    }

    /**
     * Returns a new callback holding the database provider, not the database. It is called from
     * case 2 while the database itself is being built, when no database instance exists yet to
     * pass in.
     */
    private AppDatabase.Callback callback() {
      return new AppDatabase.Callback(provideAppDatabaseProvider);
    }

    /**
     * Not cached here, but its only caller is case 5, whose result is memoized, so one interceptor
     * exists per OkHttpClient. Reading SharedPreferences forces case 0 to run first if it has not
     * already.
     */
    private HostSelectionInterceptor hostSelectionInterceptor() {
      return new HostSelectionInterceptor(provideSharedPrefProvider.get());
    }

    /**
     * Not cached: every call builds a new AgentAuthentication through the module method from the
     * cached auth service, three cached DAOs and SharedPreferences. The sync, cashier approval,
     * credit repayment, login and void voucher repositories, and the view model at id 22, each get
     * their own instance.
     */
    private AgentAuthentication agentAuthentication() {
      return RepositoryModule_ProvideOnlineAuthenticationFactory.provideOnlineAuthentication(provideAuthServiceProvider.get(), provideAuthDaoProvider.get(), provideOfficerDaoProvider.get(), provideChangePasswordDaoProvider.get(), provideSharedPrefProvider.get());
    }

    /**
     * Not cached itself. Its only route in is localCropDatasource() from case 43, which is
     * memoized, so in practice it runs once. Calling it forces the database to be built if it has
     * not been.
     */
    private CropDao cropDao() {
      return CropLocalDataModule_ProvideDaoFactory.provideDao(cropLocalDataModule, provideAppDatabaseProvider.get());
    }

    /**
     * Supplies the datasource for the CropRepository built in case 43 by passing the repository
     * module instance and a crop DAO to the module's factory method.
     */
    private CropDatasource localCropDatasource() {
      return CropRepositoryModule_ProvideLocalFactory.provideLocal(cropRepositoryModule, cropDao());
    }

    /**
     * Assigns every root provider. Assignment order does not follow id order, for example the
     * database (id 2) is set before the commission rule DAO (id 1), and it does not need to.
     * SwitchingProvider reads these fields only when get() runs, after the constructor has
     * finished. A new shared binding needs a field, an id here and a matching case in
     * SwitchingProvider.get(). A mismatched id still compiles because of the unchecked cast, and
     * then fails with ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final CropLocalDataModule cropLocalDataModuleParam,
        final CropRepositoryModule cropRepositoryModuleParam) {
      // DoubleCheck makes the first get() build the value under a lock, and later calls from any
      // thread return that same instance. Removing the wrapper would make each get() build a new
      // object.
      this.provideSharedPrefProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 0));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 2));
      this.provideCommissionRuleDaoProvider = DoubleCheck.provider(new SwitchingProvider<CommissionRuleDao>(singletonCImpl, 1));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 6));
      this.provideOkHttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideCustomerServiceProvider = DoubleCheck.provider(new SwitchingProvider<CustomerService>(singletonCImpl, 3));
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<Authentication>(singletonCImpl, 7));
      this.provideLoanServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoanService>(singletonCImpl, 8));
      this.provideVoucherServiceProvider = DoubleCheck.provider(new SwitchingProvider<VoucherService>(singletonCImpl, 9));
      this.provideCardAllocationServiceProvider = DoubleCheck.provider(new SwitchingProvider<CardAllocationService>(singletonCImpl, 10));
      this.provideCommodityServiceProvider = DoubleCheck.provider(new SwitchingProvider<CommodityService>(singletonCImpl, 11));
      this.provideSettingServiceProvider = DoubleCheck.provider(new SwitchingProvider<SettingService>(singletonCImpl, 12));
      this.provideRedemptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<RedemptionService>(singletonCImpl, 13));
      this.provideCustomerDaoProvider = DoubleCheck.provider(new SwitchingProvider<CustomerDao>(singletonCImpl, 14));
      this.provideOfficerDaoProvider = DoubleCheck.provider(new SwitchingProvider<OfficerDao>(singletonCImpl, 15));
      this.provideRoleResourceDaoProvider = DoubleCheck.provider(new SwitchingProvider<RoleResourceDao>(singletonCImpl, 16));
      this.providePropertyDaoProvider = DoubleCheck.provider(new SwitchingProvider<PropertyDao>(singletonCImpl, 17));
      this.provideCycleDaoProvider = DoubleCheck.provider(new SwitchingProvider<CycleDao>(singletonCImpl, 18));
      this.provideInterestRateDaoProvider = DoubleCheck.provider(new SwitchingProvider<InterestRateDao>(singletonCImpl, 19));
      this.provideDownPaymentDaoProvider = DoubleCheck.provider(new SwitchingProvider<DownPaymentDao>(singletonCImpl, 20));
      this.provideLoanBalanceDaoProvider = DoubleCheck.provider(new SwitchingProvider<LoanBalanceDao>(singletonCImpl, 21));
      this.provideAmortizationDaoProvider = DoubleCheck.provider(new SwitchingProvider<AmortizationDao>(singletonCImpl, 22));
      this.providePenaltyRateDaoProvider = DoubleCheck.provider(new SwitchingProvider<PenaltyRateDao>(singletonCImpl, 23));
      this.provideVoucherDaoProvider = DoubleCheck.provider(new SwitchingProvider<VoucherSaleDao>(singletonCImpl, 24));
      this.provideCardAllocationDaoProvider = DoubleCheck.provider(new SwitchingProvider<CardAllocationDao>(singletonCImpl, 25));
      this.provideCommodityDaoProvider = DoubleCheck.provider(new SwitchingProvider<CommodityDao>(singletonCImpl, 26));
      this.provideInputBalanceDaoProvider = DoubleCheck.provider(new SwitchingProvider<InputBalanceDao>(singletonCImpl, 27));
      this.provideLoanTransactionDaoProvider = DoubleCheck.provider(new SwitchingProvider<LoanTransactionDao>(singletonCImpl, 28));
      this.provideRepaymentDaoProvider = DoubleCheck.provider(new SwitchingProvider<RepaymentDao>(singletonCImpl, 29));
      this.provideRedemptionDaoProvider = DoubleCheck.provider(new SwitchingProvider<RedemptionDao>(singletonCImpl, 30));
      this.provideInputEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider<InputEntityDao>(singletonCImpl, 31));
      this.provideLoanBalancesDaoProvider = DoubleCheck.provider(new SwitchingProvider<LoanBalancesDao>(singletonCImpl, 32));
      this.provideLoanSummaryDaoProvider = DoubleCheck.provider(new SwitchingProvider<LoanSummaryDao>(singletonCImpl, 33));
      this.provideLoanRepaymentsDaoProvider = DoubleCheck.provider(new SwitchingProvider<LoanRepaymentsDao>(singletonCImpl, 34));
      this.provideLoanPrincipalRepaymentsDaoProvider = DoubleCheck.provider(new SwitchingProvider<LoanPrincipalRepaymentsDao>(singletonCImpl, 35));
      this.provideLoanInterestRepaymentsDaoProvider = DoubleCheck.provider(new SwitchingProvider<LoanInterestRepaymentsDao>(singletonCImpl, 36));
      this.provideLoanPenaltyChargeDaoProvider = DoubleCheck.provider(new SwitchingProvider<LoanPenaltyChargeDao>(singletonCImpl, 37));
      this.provideServiceChargeDaoProvider = DoubleCheck.provider(new SwitchingProvider<ServiceChargeDao>(singletonCImpl, 38));
      this.providePenaltyTypeDaoProvider = DoubleCheck.provider(new SwitchingProvider<PenaltyTypeDao>(singletonCImpl, 39));
      this.provideServiceChargeTypeDaoProvider = DoubleCheck.provider(new SwitchingProvider<ServiceChargeTypeDao>(singletonCImpl, 40));
      this.provideAuthDaoProvider = DoubleCheck.provider(new SwitchingProvider<AuthDao>(singletonCImpl, 41));
      this.provideChangePasswordDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChangePasswordDao>(singletonCImpl, 42));
      this.cropRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CropRepository>(singletonCImpl, 43));
      this.providesReportServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReportService>(singletonCImpl, 44));
      this.provideAdminDaoProvider = DoubleCheck.provider(new SwitchingProvider<AdminDao>(singletonCImpl, 45));
      this.provideNetworkErrorProvider = DoubleCheck.provider(new SwitchingProvider<MessageHolder>(singletonCImpl, 46));
      this.provideUnknownErrorProvider = DoubleCheck.provider(new SwitchingProvider<MessageHolder>(singletonCImpl, 47));
      this.providesPaymentServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentService>(singletonCImpl, 48));
      this.provideTransactionDaoProvider = DoubleCheck.provider(new SwitchingProvider<TransactionDao>(singletonCImpl, 49));
    }

    /**
     * Entry point for injecting the application object. Only the shared SharedPreferences field is
     * set.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
      injectBaseApplication2(baseApplication);
    }

    /**
     * Returns an empty immutable set, so this component contributes no value to that Hilt flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a fresh builder each call. Every retained component built from it points back to
     * this root and so shares all its cached bindings.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Fresh builder per call. Service components built from it read their shared objects from this
     * root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Pulls SharedPreferences from the cached provider, so the application holds the same instance
     * every other injected class gets. It returns the same object it was given.
     */
    private BaseApplication injectBaseApplication2(BaseApplication instance) {
      BaseApplication_MembersInjector.injectSharedPref(instance, provideSharedPrefProvider.get());
      return instance;
    }

    /**
     * One class serves all 50 root bindings: id selects the case in get(). Dependencies are read
     * through singletonCImpl's provider fields, so asking for a DAO triggers the database case
     * through its memoized provider instead of building a second database.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace of a first Retrofit request: provideRetrofitProvider.get() enters id 4, which asks
        // the OkHttp provider (id 5). That in turn asks the logging interceptor (id 6),
        // SharedPreferences (id 0) and hostSelectionInterceptor(). Each finished value is cached
        // by its DoubleCheck, so a later CustomerService build (id 3) reuses Retrofit without
        // rebuilding any part of this chain.
        switch (id) {
          case 0: // android.content.SharedPreferences
          // The Context is fetched from the application context module at call time. This case
          // runs at most once because its provider is memoized.
          return (T) AppModule_ProvideSharedPrefFactory.provideSharedPref(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao
          // Needs the database, so requesting this DAO first builds the database (id 2) if nothing
          // else has.
          return (T) DatabaseModule_ProvideCommissionRuleDaoFactory.provideCommissionRuleDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 2: // com.brivofen.evoucher.change.data.local.AppDatabase
          // callback() is invoked here, during database construction, which is why it receives the
          // provider rather than an instance.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.callback());

          case 3: // com.brivofen.evoucher.change.data.remote.service.CustomerService
          return (T) NetworkModule_ProvideCustomerServiceFactory.provideCustomerService(singletonCImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit
          // Retrofit receives SharedPreferences as well as the client. With id 4 cached, every
          // remote service shares one Retrofit and so one configuration read at the time it was
          // first built.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideSharedPrefProvider.get());

          case 5: // okhttp3.OkHttpClient
          // The host selection interceptor is created fresh on this line. Since this case runs
          // once, exactly one interceptor is attached to the cached client.
          return (T) NetworkModule_ProvideOkHttpFactory.provideOkHttp(singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.hostSelectionInterceptor());

          case 6: // okhttp3.logging.HttpLoggingInterceptor
          // No inputs. The interceptor's configuration comes wholly from the module method.
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 7: // com.brivofen.evoucher.change.data.remote.service.Authentication
          // Every remote service case (3, 7 to 13, 44 and 48) follows this pattern: a service
          // object built from the one cached Retrofit. Requesting any of them first can trigger
          // the whole Retrofit and OkHttp chain.
          return (T) NetworkModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.provideRetrofitProvider.get());

          case 8: // com.brivofen.evoucher.change.data.remote.service.LoanService
          return (T) NetworkModule_ProvideLoanServiceFactory.provideLoanService(singletonCImpl.provideRetrofitProvider.get());

          case 9: // com.brivofen.evoucher.change.data.remote.service.VoucherService
          return (T) NetworkModule_ProvideVoucherServiceFactory.provideVoucherService(singletonCImpl.provideRetrofitProvider.get());

          case 10: // com.brivofen.evoucher.change.data.remote.service.CardAllocationService
          return (T) NetworkModule_ProvideCardAllocationServiceFactory.provideCardAllocationService(singletonCImpl.provideRetrofitProvider.get());

          case 11: // com.brivofen.evoucher.change.data.remote.service.CommodityService
          return (T) NetworkModule_ProvideCommodityServiceFactory.provideCommodityService(singletonCImpl.provideRetrofitProvider.get());

          case 12: // com.brivofen.evoucher.change.data.remote.service.SettingService
          return (T) NetworkModule_ProvideSettingServiceFactory.provideSettingService(singletonCImpl.provideRetrofitProvider.get());

          case 13: // com.brivofen.evoucher.change.data.remote.service.RedemptionService
          return (T) NetworkModule_ProvideRedemptionServiceFactory.provideRedemptionService(singletonCImpl.provideRetrofitProvider.get());

          case 14: // com.brivofen.evoucher.change.data.local.dao.CustomerDao
          // DAO cases share one pattern: the cached database is handed to a DatabaseModule method.
          // Because the database is built lazily, an exception thrown while building it surfaces
          // from the first DAO or database request, not from build().
          return (T) DatabaseModule_ProvideCustomerDaoFactory.provideCustomerDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 15: // com.brivofen.evoucher.change.data.local.dao.OfficerDao
          return (T) DatabaseModule_ProvideOfficerDaoFactory.provideOfficerDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 16: // com.brivofen.evoucher.change.data.local.dao.RoleResourceDao
          return (T) DatabaseModule_ProvideRoleResourceDaoFactory.provideRoleResourceDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 17: // com.brivofen.evoucher.change.data.local.dao.PropertyDao
          return (T) DatabaseModule_ProvidePropertyDaoFactory.providePropertyDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 18: // com.brivofen.evoucher.change.data.local.dao.CycleDao
          return (T) DatabaseModule_ProvideCycleDaoFactory.provideCycleDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 19: // com.brivofen.evoucher.change.data.local.dao.InterestRateDao
          return (T) DatabaseModule_ProvideInterestRateDaoFactory.provideInterestRateDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 20: // com.brivofen.evoucher.change.data.local.dao.DownPaymentDao
          return (T) DatabaseModule_ProvideDownPaymentDaoFactory.provideDownPaymentDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 21: // com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao
          return (T) DatabaseModule_ProvideLoanBalanceDaoFactory.provideLoanBalanceDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 22: // com.brivofen.evoucher.change.data.local.dao.AmortizationDao
          return (T) DatabaseModule_ProvideAmortizationDaoFactory.provideAmortizationDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 23: // com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao
          return (T) DatabaseModule_ProvidePenaltyRateDaoFactory.providePenaltyRateDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 24: // com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
          // The field is named provideVoucherDaoProvider but carries VoucherSaleDao. What keeps
          // the cast right is that the field, id 24 and this case all agree.
          return (T) DatabaseModule_ProvideVoucherDaoFactory.provideVoucherDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 25: // com.brivofen.evoucher.change.data.local.dao.CardAllocationDao
          return (T) DatabaseModule_ProvideCardAllocationDaoFactory.provideCardAllocationDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 26: // com.brivofen.evoucher.change.data.local.dao.CommodityDao
          return (T) DatabaseModule_ProvideCommodityDaoFactory.provideCommodityDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 27: // com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
          return (T) DatabaseModule_ProvideInputBalanceDaoFactory.provideInputBalanceDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 28: // com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao
          return (T) DatabaseModule_ProvideLoanTransactionDaoFactory.provideLoanTransactionDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 29: // com.brivofen.evoucher.change.data.local.dao.RepaymentDao
          return (T) DatabaseModule_ProvideRepaymentDaoFactory.provideRepaymentDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 30: // com.brivofen.evoucher.change.data.local.dao.RedemptionDao
          return (T) DatabaseModule_ProvideRedemptionDaoFactory.provideRedemptionDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 31: // com.brivofen.evoucher.change.data.local.dao.InputEntityDao
          return (T) DatabaseModule_ProvideInputEntityDaoFactory.provideInputEntityDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 32: // com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao
          return (T) DatabaseModule_ProvideLoanBalancesDaoFactory.provideLoanBalancesDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 33: // com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao
          return (T) DatabaseModule_ProvideLoanSummaryDaoFactory.provideLoanSummaryDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 34: // com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao
          return (T) DatabaseModule_ProvideLoanRepaymentsDaoFactory.provideLoanRepaymentsDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 35: // com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao
          return (T) DatabaseModule_ProvideLoanPrincipalRepaymentsDaoFactory.provideLoanPrincipalRepaymentsDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 36: // com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao
          return (T) DatabaseModule_ProvideLoanInterestRepaymentsDaoFactory.provideLoanInterestRepaymentsDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 37: // com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao
          return (T) DatabaseModule_ProvideLoanPenaltyChargeDaoFactory.provideLoanPenaltyChargeDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 38: // com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao
          return (T) DatabaseModule_ProvideServiceChargeDaoFactory.provideServiceChargeDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 39: // com.brivofen.evoucher.change.data.local.dao.PenaltyTypeDao
          return (T) DatabaseModule_ProvidePenaltyTypeDaoFactory.providePenaltyTypeDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 40: // com.brivofen.evoucher.change.data.local.dao.ServiceChargeTypeDao
          return (T) DatabaseModule_ProvideServiceChargeTypeDaoFactory.provideServiceChargeTypeDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 41: // com.brivofen.evoucher.change.data.local.dao.AuthDao
          return (T) DatabaseModule_ProvideAuthDaoFactory.provideAuthDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 42: // com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao
          return (T) DatabaseModule_ProvideChangePasswordDaoFactory.provideChangePasswordDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 43: // com.brivofen.evoucher.change.data.repositories.crop.CropRepository
          // Built with new rather than a module method. localCropDatasource() is reached only from
          // here, and the result is cached by the field's DoubleCheck.
          return (T) new CropRepository(singletonCImpl.localCropDatasource());

          case 44: // com.brivofen.evoucher.change.data.remote.service.ReportService
          return (T) NetworkModule_ProvidesReportServiceFactory.providesReportService(singletonCImpl.provideRetrofitProvider.get());

          case 45: // com.brivofen.evoucher.change.data.local.dao.AdminDao
          return (T) DatabaseModule_ProvideAdminDaoFactory.provideAdminDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 46: // com.brivofen.evoucher.change.data.model.MessageHolder
          // Cases 46 and 47 both return MessageHolder from parameterless module methods. Which one
          // a view model receives depends only on which provider field is passed in.
          return (T) AppModule_ProvideNetworkErrorFactory.provideNetworkError();

          case 47: // com.brivofen.evoucher.change.data.model.MessageHolder
          return (T) AppModule_ProvideUnknownErrorFactory.provideUnknownError();

          case 48: // com.brivofen.evoucher.change.data.remote.service.PaymentService
          return (T) NetworkModule_ProvidesPaymentServiceFactory.providesPaymentService(singletonCImpl.provideRetrofitProvider.get());

          case 49: // com.brivofen.evoucher.change.data.local.dao.TransactionDao
          return (T) DatabaseModule_ProvideTransactionDaoFactory.provideTransactionDao(singletonCImpl.provideAppDatabaseProvider.get());

          // Reached only if a provider was created with an id that has no case. Throwing
          // AssertionError with the id makes such a wiring error show at the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a retained component tied to the given singleton. Its only input is the
   * SavedStateHandleHolder, which no binding here uses.
   */
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // Each build creates a separate retained component, and with it a separate
      // retained-lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Scope between the root and activities. It holds one cached ActivityRetainedLifecycle and
   * passes itself to each activity and view model builder it creates, so those share that
   * lifecycle.
   */
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized, so getActivityRetainedLifecycle() returns the same object for the whole life of
      // this retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder per call, carrying this retained component, so every activity
      // component built from it sees the same retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id dispatch as the root's SwitchingProvider, but with a single case. It carries both
     * the root and retained references.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The lifecycle comes from a parameterless factory method. The DoubleCheck in
          // initialize() is what makes it one per retained component rather than one per call.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The Service must be set before build(). Without it, build() throws IllegalStateException
   * naming Service.
   */
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service scope. Its single injection target reads SharedPreferences from the root, so the
   * service shares that cached instance with the rest of the app.
   */
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMyAccessibilityService(MyAccessibilityService myAccessibilityService) {
      injectMyAccessibilityService2(myAccessibilityService);
    }

    private MyAccessibilityService injectMyAccessibilityService2(
        MyAccessibilityService instance) {
      // Only the shared SharedPreferences field is set, through the member injector of
      // MyAccessibilityService. The same instance is returned.
      MyAccessibilityService_MembersInjector.injectSharedPref(instance, singletonCImpl.provideSharedPrefProvider.get());
      return instance;
    }
  }

  /**
   * Builds components for views created inside a fragment. It captures all three parent components
   * and requires the view at build().
   */
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException naming View when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds references to the root, retained, activity and fragment components. It declares no
   * bindings or injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
        FragmentCImpl fragmentCImplParam, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
      this.fragmentCImpl = fragmentCImplParam;


    }
  }

  /**
   * Carries the activity's components so that each fragment component shares the same retained
   * component and root as its activity.
   */
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      // A fragment must have been supplied, otherwise IllegalStateException naming Fragment is
      // thrown.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment scope. It injects fragments and dialogs, and it borrows the activity's view model
   * factory instead of creating its own.
   */
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;


    }

    /**
     * Delegates to the activity, so a fragment's view models use the same key set and are built
     * against the same retained component as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // New builder per call, passing this fragment component in as the parent of the view.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Fragments routed through this method get one field set, in injectBaseFragment2.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      injectBaseFragment2(baseFragment);
    }

    /**
     * Empty body: this component sets no fields on these dialog types. Each of the following
     * inject methods with an empty body behaves the same way.
     */
    @Override
    public void injectAdminAuthenticatorDialog(AdminAuthenticatorDialog adminAuthenticatorDialog) {
    }

    @Override
    public void injectChangePasswordDialogFragment(
        ChangePasswordDialogFragment changePasswordDialogFragment) {
    }

    @Override
    public void injectChangeUsernameDialogFragment(
        ChangeUsernameDialogFragment changeUsernameDialogFragment) {
    }

    @Override
    public void injectClearTagDialogFragment(ClearTagDialogFragment clearTagDialogFragment) {
    }

    @Override
    public void injectCashierApprovalLoginDialogFragment(
        CashierApprovalLoginDialogFragment cashierApprovalLoginDialogFragment) {
    }

    /**
     * Overload for a dialog class with the same simple name in another package. Java picks between
     * the two by the argument's declared type.
     */
    @Override
    public void injectCashierApprovalLoginDialogFragment(
        com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog.CashierApprovalLoginDialogFragment cashierApprovalLoginDialogFragment) {
    }

    @Override
    public void injectCreditTagDialogFragment(CreditTagDialogFragment creditTagDialogFragment) {
    }

    @Override
    public void injectCustomerScanTagProgressDialog(
        CustomerScanTagProgressDialog customerScanTagProgressDialog) {
    }

    @Override
    public void injectCommodityPriceDialogFragment(
        CommodityPriceDialogFragment commodityPriceDialogFragment) {
    }

    @Override
    public void injectSharePriceTagProgressDialog(
        SharePriceTagProgressDialog sharePriceTagProgressDialog) {
    }

    @Override
    public void injectStoreApprovalDialogFragment(
        StoreApprovalDialogFragment storeApprovalDialogFragment) {
    }

    @Override
    public void injectRedemptionTagDialogFragment(
        RedemptionTagDialogFragment redemptionTagDialogFragment) {
    }

    @Override
    public void injectRedemptionWriteTagDialogFragment(
        RedemptionWriteTagDialogFragment redemptionWriteTagDialogFragment) {
    }

    @Override
    public void injectVoucherTagProgressDialog(
        VoucherTagProgressDialog voucherTagProgressDialog) {
    }

    @Override
    public void injectVoidApprovalCashierLoginDialog(
        VoidApprovalCashierLoginDialog voidApprovalCashierLoginDialog) {
    }

    @Override
    public void injectVoidVoucherTagDialogFragment(
        VoidVoucherTagDialogFragment voidVoucherTagDialogFragment) {
    }

    /**
     * Sets one field through BaseFragment's member injector, using the root's cached
     * SharedPreferences. The same instance is returned.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      BaseFragment_MembersInjector.injectSharePref(instance, singletonCImpl.provideSharedPrefProvider.get());
      return instance;
    }
  }

  /**
   * Builds plain view components under an activity. The view is required at build().
   */
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      // Fails with IllegalStateException naming View if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Keeps references to the root, retained and activity components. It has no bindings or
   * injection methods of its own.
   */
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImplParam,
        ActivityCImpl activityCImplParam, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;


    }
  }

  /**
   * Requires the Activity before build(), which otherwise throws IllegalStateException naming
   * Activity.
   */
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity scope. It injects activities, supplies the view model key set and factory, and hands
   * out fragment and view builders that carry this component.
   */
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImplParam, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImplParam;


    }

    /**
     * Each public inject method below delegates to a private helper that sets fields and returns
     * the same instance.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectAddInputActivity(AddInputActivity addInputActivity) {
      injectAddInputActivity2(addInputActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectUpdateDialogActivity(UpdateDialogActivity updateDialogActivity) {
      injectUpdateDialogActivity2(updateDialogActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key set with a fresh ViewModelCBuilder, and each call rebuilds both. View
      // model components built through it hang off this activity's retained component, not the
      // activity component, so they cannot reach activity-scoped objects.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists 31 keys, one per view model in ViewModelCImpl's map. Adding a view model needs an
      // entry both here and in getHiltViewModelMap(). The set is rebuilt on each call, and
      // ImmutableSet.of silently drops duplicate keys.
      return ImmutableSet.<String>of(AddCommissionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AdminControlViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppLockViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CashierApprovalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangeIpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommissionViewerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreditRepaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomerCreditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnrollmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EntitlementCommodityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InputEndingBalanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InputReceivedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InputViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ManualReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PayWithTelebirrViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PriceSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RedemptionCheckoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RedemptionReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RedemptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SyncDownloadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SyncViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransactionReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VoidVoucherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VoucherViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Same builder type as the one used inside the factory, created fresh on each call.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * BaseActivity, AddInputActivity, HomeActivity and MainActivity all get only the BaseActivity
     * field, through BaseActivity's member injector.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectSharePref(instance, singletonCImpl.provideSharedPrefProvider.get());
      return instance;
    }

    private AddInputActivity injectAddInputActivity2(AddInputActivity instance) {
      BaseActivity_MembersInjector.injectSharePref(instance, singletonCImpl.provideSharedPrefProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      BaseActivity_MembersInjector.injectSharePref(instance, singletonCImpl.provideSharedPrefProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectSharePref(instance, singletonCImpl.provideSharedPrefProvider.get());
      return instance;
    }

    private UpdateDialogActivity injectUpdateDialogActivity2(UpdateDialogActivity instance) {
      // Two fields are set here: one declared through BaseActivity and one through
      // UpdateDialogActivity's own injector. Both receive the same cached SharedPreferences
      // instance.
      BaseActivity_MembersInjector.injectSharePref(instance, singletonCImpl.provideSharedPrefProvider.get());
      UpdateDialogActivity_MembersInjector.injectSharedPref(instance, singletonCImpl.provideSharedPrefProvider.get());
      return instance;
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build(). build() checks them
   * in that order and throws IllegalStateException for the first one missing.
   */
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Created per view model request. It holds the SavedStateHandle and 31 providers that are not
   * memoized. The repository helper methods below build a new repository on each call from the
   * root's shared DAOs, services and preferences.
   */
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to the view models at ids 3, 7, 8, 10, 11, 15, 18, 20 and 30. Any of them built from
     * this component would receive the same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AddCommissionViewModel> addCommissionViewModelProvider;

    private Provider<AdminControlViewModel> adminControlViewModelProvider;

    private Provider<AppLockViewModel> appLockViewModelProvider;

    private Provider<CashierApprovalViewModel> cashierApprovalViewModelProvider;

    private Provider<ChangeIpViewModel> changeIpViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<CommissionViewerViewModel> commissionViewerViewModelProvider;

    private Provider<CreditRepaymentViewModel> creditRepaymentViewModelProvider;

    private Provider<CustomerCreditViewModel> customerCreditViewModelProvider;

    private Provider<CustomerViewModel> customerViewModelProvider;

    private Provider<EnrollmentViewModel> enrollmentViewModelProvider;

    private Provider<EntitlementCommodityViewModel> entitlementCommodityViewModelProvider;

    private Provider<HomeActivityViewModel> homeActivityViewModelProvider;

    private Provider<InputEndingBalanceViewModel> inputEndingBalanceViewModelProvider;

    private Provider<InputReceivedViewModel> inputReceivedViewModelProvider;

    private Provider<InputViewModel> inputViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ManualReaderViewModel> manualReaderViewModelProvider;

    private Provider<PayWithTelebirrViewModel> payWithTelebirrViewModelProvider;

    private Provider<PriceSettingViewModel> priceSettingViewModelProvider;

    private Provider<RedemptionCheckoutViewModel> redemptionCheckoutViewModelProvider;

    private Provider<RedemptionReportViewModel> redemptionReportViewModelProvider;

    private Provider<RedemptionViewModel> redemptionViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<ReportsViewModel> reportsViewModelProvider;

    private Provider<SyncDownloadViewModel> syncDownloadViewModelProvider;

    private Provider<SyncViewModel> syncViewModelProvider;

    private Provider<TransactionReportViewModel> transactionReportViewModelProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<VoidVoucherViewModel> voidVoucherViewModelProvider;

    private Provider<VoucherViewModel> voucherViewModelProvider;

    /**
     * Fields are set before initialize(), though the providers created there only read them once
     * get() runs.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImplParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Passes 39 arguments positionally: eight remote services, 28 DAOs, SharedPreferences, a new
     * AgentAuthentication and the cached CropRepository. The first call anywhere therefore forces
     * Retrofit, OkHttp and the database to be built if they were not already. Each call returns a
     * new repository over the same shared objects.
     */
    private SyncRepository syncRepository() {
      return new SyncRepository(singletonCImpl.provideCustomerServiceProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideLoanServiceProvider.get(), singletonCImpl.provideVoucherServiceProvider.get(), singletonCImpl.provideCardAllocationServiceProvider.get(), singletonCImpl.provideCommodityServiceProvider.get(), singletonCImpl.provideSettingServiceProvider.get(), singletonCImpl.provideRedemptionServiceProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideOfficerDaoProvider.get(), singletonCImpl.provideRoleResourceDaoProvider.get(), singletonCImpl.providePropertyDaoProvider.get(), singletonCImpl.provideCycleDaoProvider.get(), singletonCImpl.provideInterestRateDaoProvider.get(), singletonCImpl.provideDownPaymentDaoProvider.get(), singletonCImpl.provideLoanBalanceDaoProvider.get(), singletonCImpl.provideAmortizationDaoProvider.get(), singletonCImpl.providePenaltyRateDaoProvider.get(), singletonCImpl.provideVoucherDaoProvider.get(), singletonCImpl.provideCardAllocationDaoProvider.get(), singletonCImpl.provideCommodityDaoProvider.get(), singletonCImpl.provideInputBalanceDaoProvider.get(), singletonCImpl.provideCommissionRuleDaoProvider.get(), singletonCImpl.provideLoanTransactionDaoProvider.get(), singletonCImpl.provideRepaymentDaoProvider.get(), singletonCImpl.provideRedemptionDaoProvider.get(), singletonCImpl.provideInputEntityDaoProvider.get(), singletonCImpl.provideLoanBalancesDaoProvider.get(), singletonCImpl.provideLoanSummaryDaoProvider.get(), singletonCImpl.provideLoanRepaymentsDaoProvider.get(), singletonCImpl.provideLoanPrincipalRepaymentsDaoProvider.get(), singletonCImpl.provideLoanInterestRepaymentsDaoProvider.get(), singletonCImpl.provideLoanPenaltyChargeDaoProvider.get(), singletonCImpl.provideServiceChargeDaoProvider.get(), singletonCImpl.providePenaltyTypeDaoProvider.get(), singletonCImpl.provideServiceChargeTypeDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.agentAuthentication(), singletonCImpl.cropRepositoryProvider.get());
    }

    /**
     * New per call. Its voucher, redemption, repayment, loan repayment and commission rule DAOs,
     * the report service and SharedPreferences are root-cached, so separate ReportRepository
     * objects read the same stores.
     */
    private ReportRepository reportRepository() {
      return new ReportRepository(singletonCImpl.provideVoucherDaoProvider.get(), singletonCImpl.provideRedemptionDaoProvider.get(), singletonCImpl.provideRepaymentDaoProvider.get(), singletonCImpl.provideLoanRepaymentsDaoProvider.get(), singletonCImpl.provideCommissionRuleDaoProvider.get(), singletonCImpl.providesReportServiceProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    /**
     * Wraps only the admin DAO. That DAO is the same cached instance that loginRepository()
     * receives.
     */
    private AdminControlRepository adminControlRepository() {
      return new AdminControlRepository(singletonCImpl.provideAdminDaoProvider.get());
    }

    /**
     * Also built inside cashierApprovalRepository() and creditRepaymentRepository(), so each of
     * those repositories carries its own LoanManagementRepository over the same cached loan DAOs.
     */
    private LoanManagementRepository loanManagementRepository() {
      return new LoanManagementRepository(singletonCImpl.provideLoanBalancesDaoProvider.get(), singletonCImpl.provideLoanSummaryDaoProvider.get(), singletonCImpl.provideServiceChargeDaoProvider.get(), singletonCImpl.provideLoanInterestRepaymentsDaoProvider.get(), singletonCImpl.provideLoanPenaltyChargeDaoProvider.get(), singletonCImpl.provideLoanPrincipalRepaymentsDaoProvider.get(), singletonCImpl.provideLoanRepaymentsDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.provideInterestRateDaoProvider.get());
    }

    /**
     * Composes other repositories: each call builds a new syncRepository(), a new
     * loanManagementRepository() and a new AgentAuthentication. Example: the view model at id 3
     * calls this and syncRepository() again, ending with two SyncRepository objects that share
     * only their DAOs, services and preferences.
     */
    private CashierApprovalRepository cashierApprovalRepository() {
      return new CashierApprovalRepository(singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideDownPaymentDaoProvider.get(), singletonCImpl.provideVoucherDaoProvider.get(), singletonCImpl.provideLoanTransactionDaoProvider.get(), singletonCImpl.provideLoanBalanceDaoProvider.get(), singletonCImpl.provideInterestRateDaoProvider.get(), singletonCImpl.provideCommissionRuleDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.agentAuthentication(), syncRepository(), loanManagementRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ChangePasswordRepository changePasswordRepository() {
      return new ChangePasswordRepository(singletonCImpl.provideAuthDaoProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideOfficerDaoProvider.get(), singletonCImpl.provideChangePasswordDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    /**
     * Nests a fresh loanManagementRepository() and a new AgentAuthentication. The view models at
     * ids 7, 8 and 11 each build one through this method.
     */
    private CreditRepaymentRepository creditRepaymentRepository() {
      return new CreditRepaymentRepository(singletonCImpl.provideLoanBalanceDaoProvider.get(), singletonCImpl.provideLoanBalancesDaoProvider.get(), singletonCImpl.providePenaltyRateDaoProvider.get(), singletonCImpl.provideInterestRateDaoProvider.get(), singletonCImpl.provideRepaymentDaoProvider.get(), singletonCImpl.provideAmortizationDaoProvider.get(), singletonCImpl.agentAuthentication(), loanManagementRepository(), singletonCImpl.provideSharedPrefProvider.get());
    }

    private CustomerCreditsRepository customerCreditsRepository() {
      return new CustomerCreditsRepository(singletonCImpl.provideLoanBalanceDaoProvider.get());
    }

    /**
     * The customer and enrollment repositories take the same two arguments and so wrap the
     * identical cached CustomerDao and SharedPreferences.
     */
    private CustomerRepository customerRepository() {
      return new CustomerRepository(singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    private EnrollmentRepository enrollmentRepository() {
      return new EnrollmentRepository(singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    private EntitlementCommodityRepository entitlementCommodityRepository() {
      return new EntitlementCommodityRepository(singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideVoucherDaoProvider.get(), singletonCImpl.provideDownPaymentDaoProvider.get(), singletonCImpl.provideInterestRateDaoProvider.get(), singletonCImpl.provideCardAllocationDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    /**
     * Uses the cached payment service and transaction DAO. The view models at ids 11 and 18 each
     * get a new instance.
     */
    private PaymentRepository paymentRepository() {
      return new PaymentRepository(singletonCImpl.providesPaymentServiceProvider.get(), singletonCImpl.provideTransactionDaoProvider.get());
    }

    private HomeRepository homeRepository() {
      return new HomeRepository(singletonCImpl.provideAuthDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    /**
     * Built for the view models at ids 13, 14 and 15. Each gets its own instance over the one
     * cached commodity, input balance and input entity DAOs.
     */
    private InputRepository inputRepository() {
      return new InputRepository(singletonCImpl.provideCommodityDaoProvider.get(), singletonCImpl.provideInputBalanceDaoProvider.get(), singletonCImpl.provideInputEntityDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    private InputBalancesRepository inputBalancesRepository() {
      return new InputBalancesRepository(singletonCImpl.provideInputEntityDaoProvider.get(), singletonCImpl.provideInputBalanceDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    /**
     * Takes a new AgentAuthentication alongside the auth and admin DAOs. The login view model at
     * id 16 also gets a separate SyncRepository, which holds yet another AgentAuthentication.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(singletonCImpl.provideAuthDaoProvider.get(), singletonCImpl.provideAdminDaoProvider.get(), singletonCImpl.agentAuthentication());
    }

    private PriceSettingRepository priceSettingRepository() {
      return new PriceSettingRepository(singletonCImpl.provideCommodityDaoProvider.get());
    }

    /**
     * Receives the AppDatabase itself as well as its DAOs. It is the only repository here given
     * the database directly, and that database is the one all the DAOs came from.
     */
    private RedemptionRepository redemptionRepository() {
      return new RedemptionRepository(singletonCImpl.provideCommodityDaoProvider.get(), singletonCImpl.provideRedemptionDaoProvider.get(), singletonCImpl.provideInputBalanceDaoProvider.get(), singletonCImpl.provideInputEntityDaoProvider.get(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    /**
     * Built with a new AgentAuthentication plus the cached commodity and voucher sale DAOs.
     */
    private VoidVoucherRepository voidVoucherRepository() {
      return new VoidVoucherRepository(singletonCImpl.provideCommodityDaoProvider.get(), singletonCImpl.agentAuthentication(), singletonCImpl.provideVoucherDaoProvider.get());
    }

    private VoucherRepository voucherRepository() {
      return new VoucherRepository(singletonCImpl.provideVoucherDaoProvider.get(), singletonCImpl.provideVoucherServiceProvider.get(), singletonCImpl.provideSharedPrefProvider.get());
    }

    /**
     * Unlike the root, these providers are not wrapped in DoubleCheck, so each get() builds a new
     * view model with new repositories. The id on each line must match its case in
     * SwitchingProvider.get(). The field it assigns must be the one put under that class's name in
     * getHiltViewModelMap().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The diamond infers the type from the field, so a wrong id still compiles. It would fail
      // with ClassCastException only when the resulting view model is cast to its class.
      this.addCommissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.adminControlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.appLockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cashierApprovalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changeIpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.commissionViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.creditRepaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.customerCreditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.customerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.enrollmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.entitlementCommodityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.homeActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.inputEndingBalanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.inputReceivedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.inputViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.manualReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.payWithTelebirrViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.priceSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.redemptionCheckoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.redemptionReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.redemptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.reportsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.syncDownloadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.syncViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.transactionReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.updateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.voidVoucherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.voucherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilt on every call, with 31 entries keyed by fully qualified class-name strings. The
      // raw Provider casts let each typed provider stand in as Provider<ViewModel>. Guava's
      // builder throws IllegalArgumentException at build() if the same key is put twice. A renamed
      // or moved view model class needs its string updated here.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(31).put("com.brivofen.evoucher.change.view.fragment.addCommission.AddCommissionViewModel", ((Provider) addCommissionViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel", ((Provider) adminControlViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.appLock.AppLockViewModel", ((Provider) appLockViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.cashierApproval.CashierApprovalViewModel", ((Provider) cashierApprovalViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.changeIp.ChangeIpViewModel", ((Provider) changeIpViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.commissionViewer.CommissionViewerViewModel", ((Provider) commissionViewerViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentViewModel", ((Provider) creditRepaymentViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditViewModel", ((Provider) customerCreditViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.customer.CustomerViewModel", ((Provider) customerViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentViewModel", ((Provider) enrollmentViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityViewModel", ((Provider) entitlementCommodityViewModelProvider)).put("com.brivofen.evoucher.change.view.activity.home.HomeActivityViewModel", ((Provider) homeActivityViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceViewModel", ((Provider) inputEndingBalanceViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedViewModel", ((Provider) inputReceivedViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.input.InputViewModel", ((Provider) inputViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.manualReader.ManualReaderViewModel", ((Provider) manualReaderViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrViewModel", ((Provider) payWithTelebirrViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel", ((Provider) priceSettingViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutViewModel", ((Provider) redemptionCheckoutViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.redemptionReport.RedemptionReportViewModel", ((Provider) redemptionReportViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel", ((Provider) redemptionViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.report.ReportViewModel", ((Provider) reportViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.reports.ReportsViewModel", ((Provider) reportsViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadViewModel", ((Provider) syncDownloadViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.sync.both.SyncViewModel", ((Provider) syncViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.transactionReport.TransactionReportViewModel", ((Provider) transactionReportViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.update.UpdateViewModel", ((Provider) updateViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherViewModel", ((Provider) voidVoucherViewModelProvider)).put("com.brivofen.evoucher.change.view.fragment.voucher.VoucherViewModel", ((Provider) voucherViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Empty: no view model here is built through assisted injection.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Dispatches on id to one constructor call per view model. The held references let each case
     * mix root-cached objects with per-call repositories from viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case runs on every get(), because these providers are unmemoized. Anything created
        // through a viewModelCImpl helper is therefore new for each view model, while anything
        // read through singletonCImpl's provider fields is shared app-wide.
        switch (id) {
          case 0: // com.brivofen.evoucher.change.view.fragment.addCommission.AddCommissionViewModel
          // The commission rule DAO arrives directly and again inside syncRepository() and
          // reportRepository(). All three references are the same cached DAO.
          return (T) new AddCommissionViewModel(singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.provideCommissionRuleDaoProvider.get(), viewModelCImpl.syncRepository(), viewModelCImpl.reportRepository());

          case 1: // com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel
          // Depends only on a repository over the cached admin DAO.
          return (T) new AdminControlViewModel(viewModelCImpl.adminControlRepository());

          case 2: // com.brivofen.evoucher.change.view.fragment.appLock.AppLockViewModel
          // Cases 2, 4 and 17 take nothing but the shared SharedPreferences, so whatever they
          // write there is visible to every other holder of that instance.
          return (T) new AppLockViewModel(singletonCImpl.provideSharedPrefProvider.get());

          case 3: // com.brivofen.evoucher.change.view.fragment.cashierApproval.CashierApprovalViewModel
          // Builds two SyncRepository objects, one inside cashierApprovalRepository() and one
          // passed directly, and three AgentAuthentication objects in total.
          return (T) new CashierApprovalViewModel(viewModelCImpl.cashierApprovalRepository(), singletonCImpl.provideSharedPrefProvider.get(), viewModelCImpl.syncRepository(), viewModelCImpl.savedStateHandle);

          case 4: // com.brivofen.evoucher.change.view.fragment.changeIp.ChangeIpViewModel
          return (T) new ChangeIpViewModel(singletonCImpl.provideSharedPrefProvider.get());

          case 5: // com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordViewModel
          // The two MessageHolder arguments share a type, so swapping the provider fields compiles
          // silently while delivering each value in the other's position.
          return (T) new ChangePasswordViewModel(viewModelCImpl.changePasswordRepository(), singletonCImpl.provideNetworkErrorProvider.get(), singletonCImpl.provideUnknownErrorProvider.get());

          case 6: // com.brivofen.evoucher.change.view.fragment.commissionViewer.CommissionViewerViewModel
          return (T) new CommissionViewerViewModel(viewModelCImpl.reportRepository());

          case 7: // com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentViewModel
          // The handle passed here is the component's field. View models that read saved state see
          // whatever arguments the caller placed in that handle.
          return (T) new CreditRepaymentViewModel(viewModelCImpl.creditRepaymentRepository(), viewModelCImpl.savedStateHandle);

          case 8: // com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditViewModel
          // Both repositories wrap LoanBalanceDao, and it is the same cached DAO in each. The
          // credit repayment repository also nests its own LoanManagementRepository.
          return (T) new CustomerCreditViewModel(viewModelCImpl.customerCreditsRepository(), viewModelCImpl.creditRepaymentRepository(), viewModelCImpl.savedStateHandle);

          case 9: // com.brivofen.evoucher.change.view.fragment.customer.CustomerViewModel
          // The customer repository and the sync repository both hold the cached CustomerDao, so
          // changes through one are seen through the other.
          return (T) new CustomerViewModel(singletonCImpl.provideSharedPrefProvider.get(), viewModelCImpl.syncRepository(), viewModelCImpl.customerRepository());

          case 10: // com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentViewModel
          // The application Context comes from the root's context module, not from any activity,
          // so it stays valid for the view model's whole life.
          return (T) new EnrollmentViewModel(viewModelCImpl.enrollmentRepository(), viewModelCImpl.savedStateHandle, singletonCImpl.provideSharedPrefProvider.get(), viewModelCImpl.syncRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityViewModel
          // Combines three repositories and the handle. The credit repayment repository nests its
          // own LoanManagementRepository and AgentAuthentication.
          return (T) new EntitlementCommodityViewModel(viewModelCImpl.entitlementCommodityRepository(), viewModelCImpl.creditRepaymentRepository(), viewModelCImpl.paymentRepository(), viewModelCImpl.savedStateHandle);

          case 12: // com.brivofen.evoucher.change.view.activity.home.HomeActivityViewModel
          // The home repository and this view model both receive the same cached
          // SharedPreferences.
          return (T) new HomeActivityViewModel(viewModelCImpl.homeRepository(), singletonCImpl.provideSharedPrefProvider.get());

          case 13: // com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceViewModel
          // The input balance DAO is passed directly and also held inside inputRepository(), and
          // both are the one cached DAO.
          return (T) new InputEndingBalanceViewModel(viewModelCImpl.inputRepository(), singletonCImpl.provideInputBalanceDaoProvider.get());

          case 14: // com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedViewModel
          // inputRepository() and inputBalancesRepository() are separate objects but share the
          // cached input entity and input balance DAOs.
          return (T) new InputReceivedViewModel(viewModelCImpl.inputRepository(), viewModelCImpl.inputBalancesRepository());

          case 15: // com.brivofen.evoucher.change.view.fragment.input.InputViewModel
          // CropRepository is the root's memoized instance, so every input view model shares one,
          // while inputRepository() is new each time.
          return (T) new InputViewModel(singletonCImpl.cropRepositoryProvider.get(), viewModelCImpl.inputRepository(), viewModelCImpl.savedStateHandle);

          case 16: // com.brivofen.evoucher.change.view.fragment.login.LoginViewModel
          // Gets a new LoginRepository and SyncRepository, each holding its own
          // AgentAuthentication, plus both error MessageHolder values in network-then-unknown
          // order.
          return (T) new LoginViewModel(viewModelCImpl.loginRepository(), viewModelCImpl.syncRepository(), singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.provideNetworkErrorProvider.get(), singletonCImpl.provideUnknownErrorProvider.get());

          case 17: // com.brivofen.evoucher.change.view.fragment.manualReader.ManualReaderViewModel
          return (T) new ManualReaderViewModel(singletonCImpl.provideSharedPrefProvider.get());

          case 18: // com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrViewModel
          // The widest view model build. It gets a payment repository, a sync repository, and a
          // cashier approval repository that itself builds another sync repository and a loan
          // management repository. It also gets preferences, the handle and the application
          // Context. Example: one get() here yields two SyncRepository objects and three
          // AgentAuthentication objects.
          return (T) new PayWithTelebirrViewModel(viewModelCImpl.paymentRepository(), viewModelCImpl.syncRepository(), viewModelCImpl.cashierApprovalRepository(), singletonCImpl.provideSharedPrefProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel
          // Depends only on a repository over the cached commodity DAO.
          return (T) new PriceSettingViewModel(viewModelCImpl.priceSettingRepository());

          case 20: // com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutViewModel
          // Takes a new redemption repository, which holds the AppDatabase directly, plus a
          // separate SyncRepository over the same cached redemption DAO.
          return (T) new RedemptionCheckoutViewModel(viewModelCImpl.redemptionRepository(), viewModelCImpl.savedStateHandle, singletonCImpl.provideSharedPrefProvider.get(), viewModelCImpl.syncRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.brivofen.evoucher.change.view.fragment.redemptionReport.RedemptionReportViewModel
          // The report-style view models at ids 6, 21, 23, 24 and 27 each take only a new
          // ReportRepository, so none of them share repository state except through the cached
          // DAOs and preferences.
          return (T) new RedemptionReportViewModel(viewModelCImpl.reportRepository());

          case 22: // com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel
          // RedemptionDao is passed directly and is also held by redemptionRepository(). With
          // agentAuthentication() called here and again inside syncRepository(), this view model
          // ends up with two AgentAuthentication objects.
          return (T) new RedemptionViewModel(viewModelCImpl.redemptionRepository(), viewModelCImpl.syncRepository(), singletonCImpl.provideRedemptionDaoProvider.get(), singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.agentAuthentication());

          case 23: // com.brivofen.evoucher.change.view.fragment.report.ReportViewModel
          return (T) new ReportViewModel(viewModelCImpl.reportRepository());

          case 24: // com.brivofen.evoucher.change.view.fragment.reports.ReportsViewModel
          return (T) new ReportsViewModel(viewModelCImpl.reportRepository());

          case 25: // com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadViewModel
          // Takes only the sync repository and both error messages. It does not receive
          // SharedPreferences directly, though its SyncRepository holds the shared instance.
          return (T) new SyncDownloadViewModel(viewModelCImpl.syncRepository(), singletonCImpl.provideNetworkErrorProvider.get(), singletonCImpl.provideUnknownErrorProvider.get());

          case 26: // com.brivofen.evoucher.change.view.fragment.sync.both.SyncViewModel
          // Like the download-only view model, but it also receives SharedPreferences and the
          // application Context.
          return (T) new SyncViewModel(viewModelCImpl.syncRepository(), singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.provideNetworkErrorProvider.get(), singletonCImpl.provideUnknownErrorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.brivofen.evoucher.change.view.fragment.transactionReport.TransactionReportViewModel
          return (T) new TransactionReportViewModel(viewModelCImpl.reportRepository());

          case 28: // com.brivofen.evoucher.change.view.fragment.update.UpdateViewModel
          // Takes the voucher sale, customer and redemption DAOs directly, besides
          // syncRepository(), which holds those same cached DAOs.
          return (T) new UpdateViewModel(singletonCImpl.provideSharedPrefProvider.get(), singletonCImpl.provideVoucherDaoProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideRedemptionDaoProvider.get(), viewModelCImpl.syncRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherViewModel
          // Gets a new VoidVoucherRepository and with it a new AgentAuthentication.
          return (T) new VoidVoucherViewModel(viewModelCImpl.voidVoucherRepository());

          case 30: // com.brivofen.evoucher.change.view.fragment.voucher.VoucherViewModel
          // Uses the handle together with a new VoucherRepository over the cached voucher sale DAO
          // and voucher service.
          return (T) new VoucherViewModel(viewModelCImpl.voucherRepository(), viewModelCImpl.savedStateHandle);

          // Hit only for an id with no case, which would mean initialize() and this switch have
          // drifted apart. The id is included in the AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
