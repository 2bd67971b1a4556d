/*
 * Wraps the report layout, rooted in a NestedScrollView, holding a button, text views, a table
 * header, a RecyclerView of table items and two included sections. inflate creates the tree and
 * passes its root to bind. bind resolves all eleven children by id, wraps the two included layouts
 * in their own bindings and only then calls the private constructor. The first absent id ends bind
 * with a NullPointerException naming it, so no binding exists with a missing field.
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

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final Button btnDatePicker;

  /**
   * Nested binding for the included not-found section, not a view; reach its children through this
   * object.
   */
  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  /**
   * Nested binding for the included layout with id no_select_date.
   */
  @NonNull
  public final IncludeSelectReportDateBinding noSelectDate;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView totalSaleAmount;

  /**
   * Typed as a plain View, so callers get only View methods from it.
   */
  @NonNull
  public final View view;

  /**
   * A LinearLayout container here, not a ConstraintLayout Group as in the redemption binding.
   */
  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final TableLayout voucherTableHeader;

  /**
   * Looked up last in bind, since voucher_table_items sorts after every other id in this layout.
   */
  @NonNull
  public final RecyclerView voucherTableItems;

  /**
   * Private; reachable only from bind once each lookup has produced a non-null view.
   */
  private FragmentReportBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout background, @NonNull Button btnDatePicker,
      @NonNull IncludeResultNotFoundBinding noResult, @NonNull IncludeSelectReportDateBinding noSelectDate,
      @NonNull TextView selectedDate, @NonNull TextView textView1, @NonNull TextView totalSaleAmount,
      @NonNull View view, @NonNull LinearLayout viewGroup, @NonNull TableLayout voucherTableHeader,
      @NonNull RecyclerView voucherTableItems) {
    this.rootView = rootView;
    this.background = background;
    this.btnDatePicker = btnDatePicker;
    this.noResult = noResult;
    this.noSelectDate = noSelectDate;
    this.selectedDate = selectedDate;
    this.textView1 = textView1;
    this.totalSaleAmount = totalSaleAmount;
    this.view = view;
    this.viewGroup = viewGroup;
    this.voucherTableHeader = voucherTableHeader;
    this.voucherTableItems = voucherTableItems;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attachment happens
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is written before each search, so after a break it holds the missing child's id. If both
    // btn_date_picker and voucher_table_items are absent, only btn_date_picker is reported.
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
      // Fetched as a plain View because it is the root of an included layout, and wrapped by its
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

      id = R.id.voucher_table_items;
      RecyclerView voucherTableItems = ViewBindings.findChildViewById(rootView, id);
      if (voucherTableItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentReportBinding((NestedScrollView) rootView, background, btnDatePicker,
          binding_noResult, binding_noSelectDate, selectedDate, textView1, totalSaleAmount, view,
          viewGroup, voucherTableHeader, voucherTableItems);
    }
    // Runs only after a break and turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
