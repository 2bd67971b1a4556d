/*
 * Wraps the redemption report layout, rooted in a NestedScrollView, holding a button, several text
 * views, a table header, a RecyclerView and two included sections. inflate creates the tree and
 * passes the root to bind. bind finds each of the eleven children by id, wraps the two included
 * layouts in their own bindings and then calls the private constructor. Any absent id stops bind
 * with a NullPointerException naming it, so a constructed binding has every field set.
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

public final class FragmentRedemptionReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final Button btnDatePicker;

  /**
   * Nested binding for the included not-found section; the same include id is bound the same way
   * in the other layouts here.
   */
  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  /**
   * Nested binding for the included layout with id no_select_date, built only after that view was
   * found.
   */
  @NonNull
  public final IncludeSelectReportDateBinding noSelectDate;

  @NonNull
  public final RecyclerView redemptionTableItems;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView totalSaleAmount;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Unlike the ConstraintLayout Group of the same name in the redemption binding, this is a
   * LinearLayout container, not a Group.
   */
  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final TableLayout voucherTableHeader;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentRedemptionReportBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout background, @NonNull Button btnDatePicker,
      @NonNull IncludeResultNotFoundBinding noResult, @NonNull IncludeSelectReportDateBinding noSelectDate,
      @NonNull RecyclerView redemptionTableItems, @NonNull TextView selectedDate,
      @NonNull TextView textView1, @NonNull TextView totalSaleAmount, @NonNull View view,
      @NonNull LinearLayout viewGroup, @NonNull TableLayout voucherTableHeader) {
    this.rootView = rootView;
    this.background = background;
    this.btnDatePicker = btnDatePicker;
    this.noResult = noResult;
    this.noSelectDate = noSelectDate;
    this.redemptionTableItems = redemptionTableItems;
    this.selectedDate = selectedDate;
    this.textView1 = textView1;
    this.totalSaleAmount = totalSaleAmount;
    this.view = view;
    this.viewGroup = viewGroup;
    this.voucherTableHeader = voucherTableHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedemptionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedemptionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. parent, if given, only
    // supplies layout params until addView below, which requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_redemption_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedemptionReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical id order. If both selected_date and view are missing, the
    // message names selected_date, because id holds the last id tried when the block is left by
    // break.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_date_picker;
      Button btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.no_result;
      // Found as a plain View because it is the root of an included layout, then wrapped by its
      // binding only after the null check.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

      id = R.id.no_select_date;
      View noSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (noSelectDate == null) {
        break missingId;
      }
      IncludeSelectReportDateBinding binding_noSelectDate = IncludeSelectReportDateBinding.bind(noSelectDate);

      id = R.id.redemption_table_items;
      RecyclerView redemptionTableItems = ViewBindings.findChildViewById(rootView, id);
      if (redemptionTableItems == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.total_sale_amount;
      TextView totalSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalSaleAmount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_group;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.voucher_table_header;
      TableLayout voucherTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (voucherTableHeader == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentRedemptionReportBinding((NestedScrollView) rootView, background,
          btnDatePicker, binding_noResult, binding_noSelectDate, redemptionTableItems,
          selectedDate, textView1, totalSaleAmount, view, viewGroup, voucherTableHeader);
    }
    // Runs only after a break, turning the id that failed into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
