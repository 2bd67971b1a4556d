/*
 * Binds the commodity-price form's root and five child views to typed fields. bind looks up
 * btnSave, loading, measurement_unit_input, name_input and price_input in that order. It stops at
 * the first absent one and throws a NullPointerException naming it; otherwise it passes all five
 * to the private constructor. inflate inflates the layout and then calls bind.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of dialog_fragment_commodity_price. The three inputs are TextInputLayouts.
 */
public final class DialogFragmentCommodityPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ProgressBar loading;

  /**
   * Being TextInputLayouts, the three inputs expose their text through getEditText(), which
   * returns null when the layout holds no EditText.
   */
  @NonNull
  public final TextInputLayout measurementUnitInput;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final TextInputLayout priceInput;

  private DialogFragmentCommodityPriceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ProgressBar loading,
      @NonNull TextInputLayout measurementUnitInput, @NonNull TextInputLayout nameInput,
      @NonNull TextInputLayout priceInput) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.loading = loading;
    this.measurementUnitInput = measurementUnitInput;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommodityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommodityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_commodity_price, parent, false);
    // Only reached with attachToParent true, which needs a non-null parent; the inflater itself
    // never attaches, so root is the layout's root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommodityPriceBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after a break names the failing view; with price_input
    // missing, the four earlier views are found and price_input is reported.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.measurement_unit_input;
      TextInputLayout measurementUnitInput = ViewBindings.findChildViewById(rootView, id);
      if (measurementUnitInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.price_input;
      TextInputLayout priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentCommodityPriceBinding((LinearLayout) rootView, btnSave, loading,
          measurementUnitInput, nameInput, priceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
