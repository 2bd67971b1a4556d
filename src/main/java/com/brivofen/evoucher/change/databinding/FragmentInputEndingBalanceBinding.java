/*
 * Binds R.layout.fragment_input_ending_balance, whose NestedScrollView root holds buttons, a
 * TextView, a RecyclerView, a TableLayout, plain Views and an included layout. inflate inflates
 * without attaching and calls bind. bind finds each of the eleven children in order and throws a
 * NullPointerException naming the first missing id. The included layout is the one child not
 * stored as a view: its root is found under R.id.no_result and wrapped in an
 * IncludeResultNotFoundBinding, so callers reach it through the noResult field.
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

public final class FragmentInputEndingBalanceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnReceived;

  @NonNull
  public final LinearLayout inputBalanceBackground;

  @NonNull
  public final Button inputBalanceBtnDatePicker;

  @NonNull
  public final TextView inputBalanceSelectedDate;

  @NonNull
  public final RecyclerView inputTableItems;

  /**
   * Holds the nested binding built from the view found under R.id.no_result, not that view itself.
   */
  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  @NonNull
  public final TextView textView1;

  /**
   * view and viewTwo are typed as plain View, so any view class with those ids passes the lookup;
   * only the id is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final TableLayout voucherTableHeader;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentInputEndingBalanceBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnReceived, @NonNull LinearLayout inputBalanceBackground,
      @NonNull Button inputBalanceBtnDatePicker, @NonNull TextView inputBalanceSelectedDate,
      @NonNull RecyclerView inputTableItems, @NonNull IncludeResultNotFoundBinding noResult,
      @NonNull TextView textView1, @NonNull View view, @NonNull LinearLayout viewGroup,
      @NonNull View viewTwo, @NonNull TableLayout voucherTableHeader) {
    this.rootView = rootView;
    this.btnReceived = btnReceived;
    this.inputBalanceBackground = inputBalanceBackground;
    this.inputBalanceBtnDatePicker = inputBalanceBtnDatePicker;
    this.inputBalanceSelectedDate = inputBalanceSelectedDate;
    this.inputTableItems = inputTableItems;
    this.noResult = noResult;
    this.textView1 = textView1;
    this.view = view;
    this.viewGroup = viewGroup;
    this.viewTwo = viewTwo;
    this.voucherTableHeader = voucherTableHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputEndingBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputEndingBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_input_ending_balance, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputEndingBalanceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_received;
      Button btnReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnReceived == null) {
        break missingId;
      }

      id = R.id.input_balance_background;
      LinearLayout inputBalanceBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputBalanceBackground == null) {
        break missingId;
      }

      id = R.id.input_balance_btn_date_picker;
      Button inputBalanceBtnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (inputBalanceBtnDatePicker == null) {
        break missingId;
      }

      id = R.id.input_balance_selected_date;
      TextView inputBalanceSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (inputBalanceSelectedDate == null) {
        break missingId;
      }

      id = R.id.input_table_items;
      RecyclerView inputTableItems = ViewBindings.findChildViewById(rootView, id);
      if (inputTableItems == null) {
        break missingId;
      }

      id = R.id.no_result;
      // Looked up as a plain View, so any class of include root passes this check. The null test
      // covers only the include root; the views inside it are left to
      // IncludeResultNotFoundBinding.bind.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces before textView1
      // and the later ids are checked.
      IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.voucher_table_header;
      TableLayout voucherTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (voucherTableHeader == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a NestedScrollView, or the
      // cast throws ClassCastException.
      return new FragmentInputEndingBalanceBinding((NestedScrollView) rootView, btnReceived,
          inputBalanceBackground, inputBalanceBtnDatePicker, inputBalanceSelectedDate,
          inputTableItems, binding_noResult, textView1, view, viewGroup, viewTwo,
          voucherTableHeader);
    }
    // When the include root is missing, id still holds R.id.no_result, so the message names the
    // include rather than any view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
