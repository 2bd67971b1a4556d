/*
 * Declares the abstract Hilt components of the app: SingletonC, ActivityRetainedC, ActivityC,
 * FragmentC and ViewWithFragmentC form one chain, and ViewModelC, ViewC and ServiceC sit beside
 * it. A parent reveals a child's builder only through a builder entry point it implements. So the
 * runtime component managers must hold the parent before they can build the child, for example
 * SingletonC before ActivityRetainedC before ActivityC. Each injector interface a component lists
 * gives it an inject method for one class. The injecting code reaches that method by casting the
 * component, as Hilt_BaseApplication does with SingletonC.
 */
package com.brivofen.evoucher.change;

import com.brivofen.evoucher.change.domain.services.MyAccessibilityService_GeneratedInjector;
import com.brivofen.evoucher.change.view.activity.BaseActivity_GeneratedInjector;
import com.brivofen.evoucher.change.view.activity.addinput.AddInputActivity_GeneratedInjector;
import com.brivofen.evoucher.change.view.activity.home.HomeActivity_GeneratedInjector;
import com.brivofen.evoucher.change.view.activity.main.MainActivity_GeneratedInjector;
import com.brivofen.evoucher.change.view.activity.update.UpdateDialogActivity_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.BaseFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ChangePasswordDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ChangeUsernameDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ClearTagDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.appLock.dialog.AdminAuthenticatorDialog_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.cashierApproval.dialog.CashierApprovalLoginDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog.CreditTagDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.customer.dialog.CustomerScanTagProgressDialog_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.dialog.VoucherTagProgressDialog_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.priceSetting.dialog.CommodityPriceDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.priceSetting.dialog.SharePriceTagProgressDialog_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.redemption.dialog.RedemptionTagDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.redemption.dialog.StoreApprovalDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.dialog.RedemptionWriteTagDialogFragment_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog.VoidApprovalCashierLoginDialog_GeneratedInjector;
import com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog.VoidVoucherTagDialogFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree of the app. Each component takes its methods from the interfaces it
 * implements: the entry points the Hilt runtime looks up, and the inject methods of the classes it
 * injects. DaggerBaseApplication_HiltComponents_SingletonC holds their implementations.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private, so the class is never instantiated; it only groups the nested component types.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * Root of the tree, built once per application. Besides injecting BaseApplication, it lets the
   * runtime build ActivityRetainedC and ServiceC children and read the FragmentGetContextFix flag
   * at application scope.
   */
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * In Hilt this scope outlives activity recreation. Its ActivityComponentBuilderEntryPoint is the
   * only route to a new ActivityC here, and the lifecycle entry point lets the runtime reach the
   * retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through SingletonC's ActivityRetainedComponentBuilderEntryPoint.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. It injects the five listed activity classes, supplies the default
   * ViewModel factory for activities, and hands out builders for FragmentC and ViewC. An activity
   * whose injector interface is absent here would fail when its injection casts this component to
   * that interface.
   */
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      AddInputActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      UpdateDialogActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through ActivityRetainedC's ActivityComponentBuilderEntryPoint and given the
     * activity before build.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * HiltViewModelFactory looks up ViewModel factories through ViewModelFactoriesEntryPoint on an
   * instance of this component.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * For views whose injection needs only the activity; it lists no injector interfaces, so no view
   * class is injected through it.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Obtained through ActivityC's ViewComponentBuilderEntryPoint.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component for BaseFragment and the listed dialog fragments; it also supplies the
   * fragment ViewModel factory and the builder for ViewWithFragmentC. Two injector interfaces
   * share the simple name CashierApprovalLoginDialogFragment_GeneratedInjector, and Java cannot
   * import both. So the one from creditRepayment.dialog is written with its full package name.
   */
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      ChangePasswordDialogFragment_GeneratedInjector,
      ChangeUsernameDialogFragment_GeneratedInjector,
      ClearTagDialogFragment_GeneratedInjector,
      AdminAuthenticatorDialog_GeneratedInjector,
      CashierApprovalLoginDialogFragment_GeneratedInjector,
      com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog.CashierApprovalLoginDialogFragment_GeneratedInjector,
      CreditTagDialogFragment_GeneratedInjector,
      CustomerScanTagProgressDialog_GeneratedInjector,
      VoucherTagProgressDialog_GeneratedInjector,
      CommodityPriceDialogFragment_GeneratedInjector,
      SharePriceTagProgressDialog_GeneratedInjector,
      RedemptionTagDialogFragment_GeneratedInjector,
      StoreApprovalDialogFragment_GeneratedInjector,
      RedemptionWriteTagDialogFragment_GeneratedInjector,
      VoidApprovalCashierLoginDialog_GeneratedInjector,
      VoidVoucherTagDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through ActivityC's FragmentComponentBuilderEntryPoint, so an activity component
     * must exist before any fragment here is injected.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * For views whose context holds a fragment; like ViewC it lists no injector interfaces.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-service component; MyAccessibilityService is the one service class it injects.
   */
  public abstract static class ServiceC implements MyAccessibilityService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Obtained through SingletonC's ServiceComponentBuilderEntryPoint, so a service needs no
     * activity chain before it is injected.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
