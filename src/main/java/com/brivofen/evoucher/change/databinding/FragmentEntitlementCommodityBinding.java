/*
 * Gives typed access to the views of R.layout.fragment_entitlement_commodity: a NestedScrollView
 * holding two buttons, a RecyclerView, a Guideline and a set of TextViews. Both inflate overloads
 * inflate that layout without attaching it during inflation and hand the root to bind. bind can
 * also be called on a root the caller inflated. bind resolves the twenty-one required children one
 * after another, stops at the first one it cannot find, and reports that view's resource name in a
 * NullPointerException. Apart from the view references, which stay fixed for the life of the
 * binding, nothing is stored.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentEntitlementCommodityBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower NestedScrollView type, so callers need no
   * cast to reach the scroll container.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields, constructor parameters and bind's lookups all follow the text order of the field
   * names. For example, textView12 comes before textView5 because the names are compared as text.
   * Keeping the three in step makes a changed view easy to place.
   */
  @NonNull
  public final Button btnPayWithTelebirr;

  @NonNull
  public final Button btnWrite;

  @NonNull
  public final TextView downPaymentAmount;

  @NonNull
  public final TextView entitlementDownPaymentTitle;

  @NonNull
  public final TextView entitlementInitialAmount;

  @NonNull
  public final TextView entitlementInterestRateText;

  @NonNull
  public final TextView entitlementInterestRateTitle;

  @NonNull
  public final TextView entitlementPrincipalAmount;

  @NonNull
  public final TextView entitlementPrincipalAmountTitle;

  @NonNull
  public final TextView fullNameText;

  /**
   * Guideline is a ConstraintLayout helper view, but it is looked up and held like the other
   * children. The layout must therefore keep a view with this id, or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * R.id.recyclerview is also used by fragment_input. Each bind searches only under its own root,
   * so the shared id does not mix the two layouts.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView remainingPaymentAmount;

  @NonNull
  public final TextView remainingPaymentAmountTitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView totalAmount;

  /**
   * Private so that every instance goes through bind's null checks first.
   */
  private FragmentEntitlementCommodityBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnPayWithTelebirr, @NonNull Button btnWrite,
      @NonNull TextView downPaymentAmount, @NonNull TextView entitlementDownPaymentTitle,
      @NonNull TextView entitlementInitialAmount, @NonNull TextView entitlementInterestRateText,
      @NonNull TextView entitlementInterestRateTitle,
      @NonNull TextView entitlementPrincipalAmount,
      @NonNull TextView entitlementPrincipalAmountTitle, @NonNull TextView fullNameText,
      @NonNull Guideline guideline, @NonNull RecyclerView recyclerview,
      @NonNull TextView remainingPaymentAmount, @NonNull TextView remainingPaymentAmountTitle,
      @NonNull TextView textView1, @NonNull TextView textView12, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.btnPayWithTelebirr = btnPayWithTelebirr;
    this.btnWrite = btnWrite;
    this.downPaymentAmount = downPaymentAmount;
    this.entitlementDownPaymentTitle = entitlementDownPaymentTitle;
    this.entitlementInitialAmount = entitlementInitialAmount;
    this.entitlementInterestRateText = entitlementInterestRateText;
    this.entitlementInterestRateTitle = entitlementInterestRateTitle;
    this.entitlementPrincipalAmount = entitlementPrincipalAmount;
    this.entitlementPrincipalAmountTitle = entitlementPrincipalAmountTitle;
    this.fullNameText = fullNameText;
    this.guideline = guideline;
    this.recyclerview = recyclerview;
    this.remainingPaymentAmount = remainingPaymentAmount;
    this.remainingPaymentAmountTitle = remainingPaymentAmountTitle;
    this.textView1 = textView1;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntitlementCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root and attaches nothing;
    // the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntitlementCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns the parent, while bind
    // needs the layout root. A non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_entitlement_commodity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntitlementCommodityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_pay_with_telebirr;
      // The generic result is cast on assignment, so a view with this id but not a Button throws
      // ClassCastException instead of the missing-view error.
      Button btnPayWithTelebirr = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithTelebirr == null) {
        break missingId;
      }

      id = R.id.btn_write;
      Button btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.down_payment_amount;
      TextView downPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAmount == null) {
        break missingId;
      }

      id = R.id.entitlement_down_payment_title;
      TextView entitlementDownPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementDownPaymentTitle == null) {
        break missingId;
      }

      id = R.id.entitlement_initial_amount;
      TextView entitlementInitialAmount = ViewBindings.findChildViewById(rootView, id);
      if (entitlementInitialAmount == null) {
        break missingId;
      }

      id = R.id.entitlementInterestRateText;
      TextView entitlementInterestRateText = ViewBindings.findChildViewById(rootView, id);
      if (entitlementInterestRateText == null) {
        break missingId;
      }

      id = R.id.entitlement_interest_rate_title;
      TextView entitlementInterestRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementInterestRateTitle == null) {
        break missingId;
      }

      id = R.id.entitlement_principal_amount;
      TextView entitlementPrincipalAmount = ViewBindings.findChildViewById(rootView, id);
      if (entitlementPrincipalAmount == null) {
        break missingId;
      }

      id = R.id.entitlement_principal_amount_title;
      TextView entitlementPrincipalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementPrincipalAmountTitle == null) {
        break missingId;
      }

      id = R.id.full_name_text;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Any RecyclerView subclass passes this lookup; no adapter or layout manager is set here, so
      // those are left to whoever uses the binding.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.remaining_payment_amount;
      TextView remainingPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingPaymentAmount == null) {
        break missingId;
      }

      id = R.id.remaining_payment_amount_title;
      TextView remainingPaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainingPaymentAmountTitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The cast throws ClassCastException
      // if the root passed to bind is not a NestedScrollView.
      return new FragmentEntitlementCommodityBinding((NestedScrollView) rootView,
          btnPayWithTelebirr, btnWrite, downPaymentAmount, entitlementDownPaymentTitle,
          entitlementInitialAmount, entitlementInterestRateText, entitlementInterestRateTitle,
          entitlementPrincipalAmount, entitlementPrincipalAmountTitle, fullNameText, guideline,
          recyclerview, remainingPaymentAmount, remainingPaymentAmountTitle, textView1, textView12,
          textView15, textView16, textView5, textView6, totalAmount);
    }
    // Runs only after a break. id then holds the first missing id, so if both
    // remaining_payment_amount and total_amount were absent, only remaining_payment_amount would
    // be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
