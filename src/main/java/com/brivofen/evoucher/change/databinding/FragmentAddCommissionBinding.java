/*
 * Binds the add-commission screen, whose ScrollView root holds a spinner, a save button, three
 * MaterialTextViews describing the current commission, a LinearLayout, and two text fields each
 * wrapped in a TextInputLayout. Both inflate overloads load fragment_add_commission and delegate
 * to bind, which looks up ten IDs in a fixed order and either constructs the holder or throws,
 * naming the first absent ID. Input text lives in the tfAddCommission and tfEndDate fields, while
 * tilAddCommission and tilEndDate give access to their TextInputLayout wrappers.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.brivofen.evoucher.change.R;

public final class FragmentAddCommissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A Spinner, so callers read its selection with Spinner methods such as getSelectedItem.
   */
  @NonNull
  public final Spinner btnDropdown;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MaterialTextView currentCommissionAmount;

  @NonNull
  public final MaterialTextView currentCommissionDateRange;

  @NonNull
  public final MaterialTextView currentCommissionType;

  /**
   * A LinearLayout; bind requires the view with this ID to be one, or the assignment there fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final TextInputEditText tfAddCommission;

  @NonNull
  public final TextInputEditText tfEndDate;

  @NonNull
  public final TextInputLayout tilAddCommission;

  @NonNull
  public final TextInputLayout tilEndDate;

  private FragmentAddCommissionBinding(@NonNull ScrollView rootView, @NonNull Spinner btnDropdown,
      @NonNull Button btnSave, @NonNull MaterialTextView currentCommissionAmount,
      @NonNull MaterialTextView currentCommissionDateRange,
      @NonNull MaterialTextView currentCommissionType, @NonNull LinearLayout frameLayout,
      @NonNull TextInputEditText tfAddCommission, @NonNull TextInputEditText tfEndDate,
      @NonNull TextInputLayout tilAddCommission, @NonNull TextInputLayout tilEndDate) {
    this.rootView = rootView;
    this.btnDropdown = btnDropdown;
    this.btnSave = btnSave;
    this.currentCommissionAmount = currentCommissionAmount;
    this.currentCommissionDateRange = currentCommissionDateRange;
    this.currentCommissionType = currentCommissionType;
    this.frameLayout = frameLayout;
    this.tfAddCommission = tfAddCommission;
    this.tfEndDate = tfEndDate;
    this.tilAddCommission = tilAddCommission;
    this.tilEndDate = tilEndDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build the root's layout parameters from a parent, and
    // the view is returned unattached for the caller to place, for example as a fragment's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCommissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups and the first null exits the block, so with
    // tilEndDate missing, the nine earlier views are found and the message names tilEndDate.
    missingId: {
      id = R.id.btnDropdown;
      Spinner btnDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnDropdown == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.current_commission_amount;
      MaterialTextView currentCommissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentCommissionAmount == null) {
        break missingId;
      }

      id = R.id.current_commission_date_range;
      MaterialTextView currentCommissionDateRange = ViewBindings.findChildViewById(rootView, id);
      if (currentCommissionDateRange == null) {
        break missingId;
      }

      id = R.id.current_commission_type;
      MaterialTextView currentCommissionType = ViewBindings.findChildViewById(rootView, id);
      if (currentCommissionType == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tfAddCommission;
      TextInputEditText tfAddCommission = ViewBindings.findChildViewById(rootView, id);
      if (tfAddCommission == null) {
        break missingId;
      }

      id = R.id.tfEndDate;
      TextInputEditText tfEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tfEndDate == null) {
        break missingId;
      }

      id = R.id.tilAddCommission;
      TextInputLayout tilAddCommission = ViewBindings.findChildViewById(rootView, id);
      if (tilAddCommission == null) {
        break missingId;
      }

      id = R.id.tilEndDate;
      TextInputLayout tilEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilEndDate == null) {
        break missingId;
      }

      // Reaching here means all ten lookups returned non-null views, which the private constructor
      // stores as final fields; the ScrollView cast is the last check that can fail.
      return new FragmentAddCommissionBinding((ScrollView) rootView, btnDropdown, btnSave,
          currentCommissionAmount, currentCommissionDateRange, currentCommissionType, frameLayout,
          tfAddCommission, tfEndDate, tilAddCommission, tilEndDate);
    }
    // Converts the failing ID, for example R.id.tfEndDate, into its full resource name before
    // throwing, so the error identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
