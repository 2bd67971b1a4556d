/*
 * Binds the transaction_report_item layout to typed references: a LinearLayout root and seven
 * TextViews grouped as cash, credit and total values for birr and quintals, plus a name. Callers
 * use either inflate overload, both ending in bind, or call bind on a root inflated elsewhere.
 * bind resolves all seven children in declaration order and stops at the first one it cannot find.
 * In that case it throws a NullPointerException that carries that ID's resource name; otherwise it
 * returns the filled binding.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class TransactionReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashBirr;

  @NonNull
  public final TextView cashQuintals;

  @NonNull
  public final TextView creditBirr;

  @NonNull
  public final TextView creditQuintals;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView totalBirr;

  @NonNull
  public final TextView totalQuintals;

  private TransactionReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cashBirr,
      @NonNull TextView cashQuintals, @NonNull TextView creditBirr, @NonNull TextView creditQuintals,
      @NonNull TextView name, @NonNull TextView totalBirr, @NonNull TextView totalQuintals) {
    this.rootView = rootView;
    this.cashBirr = cashBirr;
    this.cashQuintals = cashQuintals;
    this.creditBirr = creditBirr;
    this.creditQuintals = creditQuintals;
    this.name = name;
    this.totalBirr = totalBirr;
    this.totalQuintals = totalQuintals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent and has no parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters without attaching
    // it. The explicit addView then attaches it, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.transaction_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionReportItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null, id names the view that
    // failed. For example, if cash_birr, cash_quintals and credit_birr resolve but credit_quintals
    // does not, the exception reports R.id.credit_quintals, and name, total_birr and
    // total_quintals are never looked up.
    missingId: {
      id = R.id.cash_birr;
      TextView cashBirr = ViewBindings.findChildViewById(rootView, id);
      if (cashBirr == null) {
        break missingId;
      }

      id = R.id.cash_quintals;
      TextView cashQuintals = ViewBindings.findChildViewById(rootView, id);
      if (cashQuintals == null) {
        break missingId;
      }

      id = R.id.credit_birr;
      TextView creditBirr = ViewBindings.findChildViewById(rootView, id);
      if (creditBirr == null) {
        break missingId;
      }

      id = R.id.credit_quintals;
      TextView creditQuintals = ViewBindings.findChildViewById(rootView, id);
      if (creditQuintals == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.total_birr;
      TextView totalBirr = ViewBindings.findChildViewById(rootView, id);
      if (totalBirr == null) {
        break missingId;
      }

      id = R.id.total_quintals;
      TextView totalQuintals = ViewBindings.findChildViewById(rootView, id);
      if (totalQuintals == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after every child was found, so a wrong root type
      // surfaces as ClassCastException only when no ID is missing.
      return new TransactionReportItemBinding((LinearLayout) rootView, cashBirr, cashQuintals,
          creditBirr, creditQuintals, name, totalBirr, totalQuintals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
