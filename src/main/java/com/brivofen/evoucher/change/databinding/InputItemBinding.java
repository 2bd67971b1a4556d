/*
 * Binds the input_item layout, a MaterialCardView card, to thirteen final fields: a remove button,
 * a plain text intro, and several text input fields with their TextInputLayout wrappers and
 * auto-complete dropdowns. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up the twelve children one after another, stops at the first ID it cannot find, and
 * throws with that view's resource name. Only when all twelve are present does it call the private
 * constructor, so every field of a returned instance refers to a real view.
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

/**
 * Callers reach the card itself through getRoot and the inner views through the public fields;
 * instances come only from inflate or bind, because the constructor is private.
 */
public final class InputItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final TextInputEditText child;

  /**
   * cropTypeAutoComplete and cropTypeInput are looked up separately by their own IDs; bind does
   * not derive one from the other, so each ID must exist in the layout.
   */
  @NonNull
  public final MaterialAutoCompleteTextView cropTypeAutoComplete;

  @NonNull
  public final TextInputLayout cropTypeInput;

  @NonNull
  public final TextInputLayout inputType;

  @NonNull
  public final MaterialAutoCompleteTextView inputTypeAutoComplete;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextInputEditText landSizeEdittext;

  @NonNull
  public final TextInputLayout landSizeInput;

  @NonNull
  public final TextInputLayout quantityInput;

  @NonNull
  public final MaterialAutoCompleteTextView unitAutoComplete;

  @NonNull
  public final TextInputLayout unitInput;

  /**
   * Five parameters are TextInputLayout and three are MaterialAutoCompleteTextView, so swapping
   * two arguments of the same type would still compile while wiring the wrong views; the argument
   * order in bind must follow this parameter order.
   */
  private InputItemBinding(@NonNull MaterialCardView rootView, @NonNull Button btnRemove,
      @NonNull TextInputEditText child, @NonNull MaterialAutoCompleteTextView cropTypeAutoComplete,
      @NonNull TextInputLayout cropTypeInput, @NonNull TextInputLayout inputType,
      @NonNull MaterialAutoCompleteTextView inputTypeAutoComplete, @NonNull TextView introText,
      @NonNull TextInputEditText landSizeEdittext, @NonNull TextInputLayout landSizeInput,
      @NonNull TextInputLayout quantityInput,
      @NonNull MaterialAutoCompleteTextView unitAutoComplete, @NonNull TextInputLayout unitInput) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.child = child;
    this.cropTypeAutoComplete = cropTypeAutoComplete;
    this.cropTypeInput = cropTypeInput;
    this.inputType = inputType;
    this.inputTypeAutoComplete = inputTypeAutoComplete;
    this.introText = introText;
    this.landSizeEdittext = landSizeEdittext;
    this.landSizeInput = landSizeInput;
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
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the card as the returned view so bind can cast it, and parent only
    // provides layout params. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // There are twelve lookups in a fixed order, from btn_remove through unit_input. Adding a
      // view to the binding means adding a field, a constructor parameter and a block here, all in
      // matching order.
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

      id = R.id.crop_type_autoComplete;
      MaterialAutoCompleteTextView cropTypeAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (cropTypeAutoComplete == null) {
        break missingId;
      }

      id = R.id.crop_type_input;
      TextInputLayout cropTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (cropTypeInput == null) {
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

      id = R.id.land_size_edittext;
      TextInputEditText landSizeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (landSizeEdittext == null) {
        break missingId;
      }

      id = R.id.land_size_input;
      TextInputLayout landSizeInput = ViewBindings.findChildViewById(rootView, id);
      if (landSizeInput == null) {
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

      // The root cast requires the layout's top-level view to be a MaterialCardView; a different
      // root type throws ClassCastException here, after every child has already been found.
      return new InputItemBinding((MaterialCardView) rootView, btnRemove, child, cropTypeAutoComplete,
          cropTypeInput, inputType, inputTypeAutoComplete, introText, landSizeEdittext,
          landSizeInput, quantityInput, unitAutoComplete, unitInput);
    }
    // id keeps the value from the failed lookup; for example, if only unit_input were absent,
    // eleven lookups would succeed and the message would name unit_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
