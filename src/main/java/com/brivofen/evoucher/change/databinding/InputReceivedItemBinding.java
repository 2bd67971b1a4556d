/*
 * Binds the input_received_item layout, a MaterialCardView card, to eleven final fields: a remove
 * button, two TextInputEditText fields (child and childOne), an intro TextView, and text input
 * layouts with their auto-complete dropdowns. Both inflate overloads pass the new root to bind.
 * bind checks ten child IDs in a fixed order and throws on the first missing one, so a constructed
 * instance never holds a null view. Its shape follows InputItemBinding, but it has
 * opening_balance_input and child_one in place of the crop type and land size views.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

public final class InputReceivedItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnRemove;

  /**
   * child and childOne have the same type, so only their IDs, child and child_one, tell them apart
   * in bind.
   */
  @NonNull
  public final TextInputEditText child;

  @NonNull
  public final TextInputEditText childOne;

  @NonNull
  public final TextInputLayout inputType;

  @NonNull
  public final MaterialAutoCompleteTextView inputTypeAutoComplete;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextInputLayout openingBalanceInput;

  @NonNull
  public final TextInputLayout quantityInput;

  @NonNull
  public final MaterialAutoCompleteTextView unitAutoComplete;

  @NonNull
  public final TextInputLayout unitInput;

  /**
   * Several parameters share a type (two TextInputEditText, three TextInputLayout, two
   * MaterialAutoCompleteTextView), so a mis-ordered call still compiles; bind passes arguments in
   * exactly this order.
   */
  private InputReceivedItemBinding(@NonNull MaterialCardView rootView, @NonNull Button btnRemove,
      @NonNull TextInputEditText child, @NonNull TextInputEditText childOne,
      @NonNull TextInputLayout inputType,
      @NonNull MaterialAutoCompleteTextView inputTypeAutoComplete, @NonNull TextView introText,
      @NonNull TextInputLayout openingBalanceInput, @NonNull TextInputLayout quantityInput,
      @NonNull MaterialAutoCompleteTextView unitAutoComplete, @NonNull TextInputLayout unitInput) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.child = child;
    this.childOne = childOne;
    this.inputType = inputType;
    this.inputTypeAutoComplete = inputTypeAutoComplete;
    this.introText = introText;
    this.openingBalanceInput = openingBalanceInput;
    this.quantityInput = quantityInput;
    this.unitAutoComplete = unitAutoComplete;
    this.unitInput = unitInput;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputReceivedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputReceivedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card for bind, with parent supplying
    // only layout params. Attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.input_received_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputReceivedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookup order is btn_remove, child, child_one, input_type, input_type_autoComplete,
      // intro_text, opening_balance_input, quantity_input, unit_autoComplete, unit_input; the
      // first absent one ends the search.
      id = R.id.btn_remove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.child;
      TextInputEditText child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.child_one;
      TextInputEditText childOne = ViewBindings.findChildViewById(rootView, id);
      if (childOne == null) {
        break missingId;
      }

      id = R.id.input_type;
      TextInputLayout inputType = ViewBindings.findChildViewById(rootView, id);
      if (inputType == null) {
        break missingId;
      }

      id = R.id.input_type_autoComplete;
      MaterialAutoCompleteTextView inputTypeAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeAutoComplete == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.opening_balance_input;
      TextInputLayout openingBalanceInput = ViewBindings.findChildViewById(rootView, id);
      if (openingBalanceInput == null) {
        break missingId;
      }

      id = R.id.quantity_input;
      TextInputLayout quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.unit_autoComplete;
      MaterialAutoCompleteTextView unitAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (unitAutoComplete == null) {
        break missingId;
      }

      id = R.id.unit_input;
      TextInputLayout unitInput = ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new InputReceivedItemBinding((MaterialCardView) rootView, btnRemove, child, childOne,
          inputType, inputTypeAutoComplete, introText, openingBalanceInput, quantityInput,
          unitAutoComplete, unitInput);
    }
    // id still names the lookup that broke out of the block; for example, a missing child_one
    // leaves id at R.id.child_one, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
