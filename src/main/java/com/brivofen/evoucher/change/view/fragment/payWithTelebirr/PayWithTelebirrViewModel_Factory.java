/*
 * Builds a PayWithTelebirrViewModel from six dependencies: three repositories, shared preferences,
 * a SavedStateHandle and an application Context. The factory keeps one provider per dependency and
 * resolves all six only when get() runs. It then passes them to newInstance, which calls the
 * constructor. create() and the public constructor are equivalent ways to obtain a factory.
 */
package com.brivofen.evoucher.change.view.fragment.payWithTelebirr;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.CashierApprovalRepository;
import com.brivofen.evoucher.change.data.repositories.PaymentRepository;
import com.brivofen.evoucher.change.data.repositories.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayWithTelebirrViewModel_Factory implements Factory<PayWithTelebirrViewModel> {
  /**
   * Each provider field is final and set once in the constructor. None is checked for null here,
   * so a null provider fails only when get() dereferences it.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<CashierApprovalRepository> cashierApprovalRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Context> appContextProvider;

  public PayWithTelebirrViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<CashierApprovalRepository> cashierApprovalRepositoryProvider,
      Provider<SharedPreferences> sharedPrefProvider, Provider<SavedStateHandle> stateProvider,
      Provider<Context> appContextProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.cashierApprovalRepositoryProvider = cashierApprovalRepositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.stateProvider = stateProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PayWithTelebirrViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order. A new view model is built per call, and any exception thrown by
    // a provider propagates before construction.
    return newInstance(paymentRepositoryProvider.get(), syncRepositoryProvider.get(), cashierApprovalRepositoryProvider.get(), sharedPrefProvider.get(), stateProvider.get(), appContextProvider.get());
  }

  public static PayWithTelebirrViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<CashierApprovalRepository> cashierApprovalRepositoryProvider,
      Provider<SharedPreferences> sharedPrefProvider, Provider<SavedStateHandle> stateProvider,
      Provider<Context> appContextProvider) {
    return new PayWithTelebirrViewModel_Factory(paymentRepositoryProvider, syncRepositoryProvider, cashierApprovalRepositoryProvider, sharedPrefProvider, stateProvider, appContextProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the dependencies can build the view
   * model. The argument order must match the constructor.
   */
  public static PayWithTelebirrViewModel newInstance(PaymentRepository paymentRepository,
      SyncRepository syncRepository, CashierApprovalRepository cashierApprovalRepository,
      SharedPreferences sharedPref, SavedStateHandle state, Context appContext) {
    return new PayWithTelebirrViewModel(paymentRepository, syncRepository, cashierApprovalRepository, sharedPref, state, appContext);
  }
}
