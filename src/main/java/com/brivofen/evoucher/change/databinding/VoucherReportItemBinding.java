/*
 * Binds the voucher_report_item layout to typed references: a TableLayout root and four TextViews
 * for item quantity, unit price, name and price. Both inflate overloads finish in bind, which also
 * accepts an existing root. bind resolves the four children in order and returns the binding, or
 * throws naming the first ID it could not find.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class VoucherReportItemBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final TextView itemUnitPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private VoucherReportItemBinding(@NonNull TableLayout rootView, @NonNull TextView itemQuantity,
      @NonNull TextView itemUnitPrice, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.itemQuantity = itemQuantity;
    this.itemUnitPrice = itemUnitPrice;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached through addView when
    // attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.voucher_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherReportItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id set to the failing lookup. For example, if item_quantity
    // and item_unit_price resolve but name does not, the exception reports R.id.name and price is
    // never checked.
    missingId: {
      id = R.id.item_quantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.item_unit_price;
      TextView itemUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitPrice == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The TableLayout cast runs only after all four children are found, so a wrong root type
      // shows up as ClassCastException rather than as a missing ID.
      return new VoucherReportItemBinding((TableLayout) rootView, itemQuantity, itemUnitPrice, name,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
