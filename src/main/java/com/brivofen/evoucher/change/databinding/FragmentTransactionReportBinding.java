/*
 * Binds the transaction report screen to typed fields under a NestedScrollView root: a date picker
 * button, the selected date, four total text views, a table header, a RecyclerView for rows, two
 * LinearLayouts and two included sub-layouts. bind checks twelve ids in a fixed order. Each
 * include root is first found as a plain View and then passed to its own binding type's bind, so a
 * fault inside an include surfaces from that class. The first missing id ends bind with a
 * NullPointerException naming it; only a complete set reaches the constructor. inflate inflates
 * the layout and hands the root to bind.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

/**
 * Holds the views of fragment_transaction_report. no_result and no_select_date are includes bound
 * to their own binding types.
 */
public final class FragmentTransactionReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnDatePicker;

  /**
   * Holds the binding that IncludeResultNotFoundBinding.bind built from the include's root, not
   * the View itself.
   */
  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  @NonNull
  public final IncludeSelectReportDateBinding noSelectDate;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalCashSale;

  @NonNull
  public final TextView totalCreditRepayment;

  @NonNull
  public final TextView totalDownPayment;

  @NonNull
  public final TableLayout transactionTableHeader;

  @NonNull
  public final RecyclerView transactionTableItems;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final LinearLayout viewGroup2;

  private FragmentTransactionReportBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnDatePicker, @NonNull IncludeResultNotFoundBinding noResult,
      @NonNull IncludeSelectReportDateBinding noSelectDate, @NonNull TextView selectedDate,
      @NonNull TextView total, @NonNull TextView totalCashSale,
      @NonNull TextView totalCreditRepayment, @NonNull TextView totalDownPayment,
      @NonNull TableLayout transactionTableHeader, @NonNull RecyclerView transactionTableItems,
      @NonNull LinearLayout viewGroup, @NonNull LinearLayout viewGroup2) {
    this.rootView = rootView;
    this.btnDatePicker = btnDatePicker;
    this.noResult = noResult;
    this.noSelectDate = noSelectDate;
    this.selectedDate = selectedDate;
    this.total = total;
    this.totalCashSale = totalCashSale;
    this.totalCreditRepayment = totalCreditRepayment;
    this.totalDownPayment = totalDownPayment;
    this.transactionTableHeader = transactionTableHeader;
    this.transactionTableItems = transactionTableItems;
    this.viewGroup = viewGroup;
    this.viewGroup2 = viewGroup2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is left to the addView below, so the
    // returned root is the layout's own and bind can search it.
    View root = inflater.inflate(R.layout.fragment_transaction_report, parent, false);
    // attachToParent true requires a non-null parent, which is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionReportBinding bind(@NonNull View rootView) {
    // Holds the current id so the message after a break names it. If total_cash_sale is missing,
    // the five lookups before it pass and the message names total_cash_sale, even if later views
    // are also absent.
    int id;
    missingId: {
      id = R.id.btn_date_picker;
      Button btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.no_result;
      // Looked up as a plain View because only the include's own binding knows its type; the id on
      // an include tag replaces the included root's id, so no_result finds that root.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Any exception from the include's own bind propagates from here, before no_select_date or
      // any later id is checked.
      IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

      id = R.id.no_select_date;
      View noSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (noSelectDate == null) {
        break missingId;
      }
      IncludeSelectReportDateBinding binding_noSelectDate = IncludeSelectReportDateBinding.bind(noSelectDate);

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_cash_sale;
      TextView totalCashSale = ViewBindings.findChildViewById(rootView, id);
      if (totalCashSale == null) {
        break missingId;
      }

      id = R.id.total_credit_repayment;
      TextView totalCreditRepayment = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditRepayment == null) {
        break missingId;
      }

      id = R.id.total_down_payment;
      TextView totalDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalDownPayment == null) {
        break missingId;
      }

      id = R.id.transaction_table_header;
      TableLayout transactionTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (transactionTableHeader == null) {
        break missingId;
      }

      id = R.id.transaction_table_items;
      RecyclerView transactionTableItems = ViewBindings.findChildViewById(rootView, id);
      if (transactionTableItems == null) {
        break missingId;
      }

      id = R.id.view_group;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_group_2;
      LinearLayout viewGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup2 == null) {
        break missingId;
      }

      // Reached only when all twelve ids resolved; the root must be a NestedScrollView or the cast
      // throws ClassCastException.
      return new FragmentTransactionReportBinding((NestedScrollView) rootView, btnDatePicker,
          binding_noResult, binding_noSelectDate, selectedDate, total, totalCashSale,
          totalCreditRepayment, totalDownPayment, transactionTableHeader, transactionTableItems,
          viewGroup, viewGroup2);
    }
    // getResourceName yields a package:id/name string for the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
