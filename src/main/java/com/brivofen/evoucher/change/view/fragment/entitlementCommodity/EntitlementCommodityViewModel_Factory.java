/*
 * Builds EntitlementCommodityViewModel instances for Dagger from four providers: the entitlement
 * commodity, credit repayment and payment repositories plus the saved state. Each get() call takes
 * one value from every provider and passes them to newInstance, which invokes the constructor in
 * that order. The static create and newInstance methods let the component either hold this factory
 * or build the view model directly. The factory keeps no state beyond the providers, so one
 * instance can serve repeated get() calls.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.CreditRepaymentRepository;
import com.brivofen.evoucher.change.data.repositories.EntitlementCommodityRepository;
import com.brivofen.evoucher.change.data.repositories.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntitlementCommodityViewModel_Factory implements Factory<EntitlementCommodityViewModel> {
  private final Provider<EntitlementCommodityRepository> entitlementCommodityRepositoryProvider;

  private final Provider<CreditRepaymentRepository> creditRepaymentRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public EntitlementCommodityViewModel_Factory(
      Provider<EntitlementCommodityRepository> entitlementCommodityRepositoryProvider,
      Provider<CreditRepaymentRepository> creditRepaymentRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.entitlementCommodityRepositoryProvider = entitlementCommodityRepositoryProvider;
    this.creditRepaymentRepositoryProvider = creditRepaymentRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public EntitlementCommodityViewModel get() {
    // The providers are queried on every call, so each view model gets whatever instances their
    // component scopes dictate. The repositories may be shared, while a new SavedStateHandle is
    // typically supplied per view model.
    return newInstance(entitlementCommodityRepositoryProvider.get(), creditRepaymentRepositoryProvider.get(), paymentRepositoryProvider.get(), stateProvider.get());
  }

  public static EntitlementCommodityViewModel_Factory create(
      Provider<EntitlementCommodityRepository> entitlementCommodityRepositoryProvider,
      Provider<CreditRepaymentRepository> creditRepaymentRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new EntitlementCommodityViewModel_Factory(entitlementCommodityRepositoryProvider, creditRepaymentRepositoryProvider, paymentRepositoryProvider, stateProvider);
  }

  public static EntitlementCommodityViewModel newInstance(
      EntitlementCommodityRepository entitlementCommodityRepository,
      CreditRepaymentRepository creditRepaymentRepository, PaymentRepository paymentRepository,
      SavedStateHandle state) {
    // The argument order must match the constructor: entitlement commodity repository, credit
    // repayment repository, payment repository, then saved state. Reordering the parameters here
    // without updating get() breaks compilation, because the four types differ.
    return new EntitlementCommodityViewModel(entitlementCommodityRepository, creditRepaymentRepository, paymentRepository, state);
  }
}
