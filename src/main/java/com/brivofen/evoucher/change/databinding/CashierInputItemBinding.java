/*
 * View binding for cashier_input_item. The row is a LinearLayout holding a divider and six text
 * views: name, quantity, and unit and total price with their labels. bind finds all seven in a
 * fixed order and throws NullPointerException naming the first id it cannot find.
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

/**
 * Holds the views of cashier_input_item, one row of the inputs a cashier approves.
 */
public final class CashierInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView inputName;

  @NonNull
  public final TextView inputQuantity;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPriceLabel;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private CashierInputItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView inputName, @NonNull TextView inputQuantity, @NonNull TextView totalPrice,
      @NonNull TextView totalPriceLabel, @NonNull TextView unitPrice,
      @NonNull TextView unitPriceLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputName = inputName;
    this.inputQuantity = inputQuantity;
    this.totalPrice = totalPrice;
    this.totalPriceLabel = totalPriceLabel;
    this.unitPrice = unitPrice;
    this.unitPriceLabel = unitPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent afterwards, so bind receives the
    // layout's own root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cashier_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierInputItemBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order. A break at any of them jumps to the throw with id
    // still set to that lookup's id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_quantity;
      TextView inputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (inputQuantity == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_label;
      TextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unit_price_label;
      TextView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CashierInputItemBinding((LinearLayout) rootView, divider, inputName, inputQuantity,
          totalPrice, totalPriceLabel, unitPrice, unitPriceLabel);
    }
    // The message carries the resource name, not the numeric id, so the failing view can be found
    // in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
