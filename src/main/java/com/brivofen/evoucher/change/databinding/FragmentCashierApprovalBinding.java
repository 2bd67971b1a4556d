/*
 * Binds R.layout.fragment_cashier_approval, whose root is a NestedScrollView, to an object that
 * exposes thirty-three typed views as public final fields. inflate inflates the layout and passes
 * it to bind, and bind can also wrap a view inflated elsewhere. bind searches for thirty-two of
 * those views by id in a fixed order and takes the remaining one, nestedScrollView, straight from
 * the root by a cast. The constructor runs only after every search succeeds, so no field of a
 * returned binding is null; otherwise bind throws naming the first id that was not found.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

public final class FragmentCashierApprovalBinding implements ViewBinding {
  /**
   * Holds the same object as nestedScrollView; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnPayWithTelebirr;

  @NonNull
  public final TextView cashierRemainingPaymentAmountTitle;

  @NonNull
  public final TextView commissionAmountText;

  @NonNull
  public final TextView commissionTitle;

  @NonNull
  public final TextView downPaymentAmount;

  @NonNull
  public final EditText downPaymentAmountEdit;

  @NonNull
  public final TextInputLayout downPaymentAmountInput;

  /**
   * Declared with its Material type, so the assignment in bind casts the lookup result to
   * MaterialAutoCompleteTextView; a view of another class under this id would raise
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final MaterialAutoCompleteTextView downPaymentAutoComplete;

  @NonNull
  public final FrameLayout downPaymentEditContainer;

  @NonNull
  public final ImageView downPaymentEditIcon;

  @NonNull
  public final TextInputLayout downPaymentOptionInput;

  @NonNull
  public final TextView downPaymentTitle;

  @NonNull
  public final TextView fullNameText;

  /**
   * Found by id under the root like the other children; R.id.guideline is a single R constant also
   * used by FragmentChangeIpBinding, and each lookup only searches the tree handed to its own
   * bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView initialAmount;

  @NonNull
  public final TextView interestRateAmount;

  @NonNull
  public final TextView interestRateTitle;

  /**
   * Never searched for: bind fills it with the root cast to NestedScrollView, so this field and
   * getRoot return the same instance.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioGroup paymentModeRadioGroup;

  @NonNull
  public final TextView principalAmount;

  @NonNull
  public final TextView principalAmountTitle;

  /**
   * radioCash and radioCredit are each searched from the root and stored as fields of their own,
   * not reached through paymentModeRadioGroup.
   */
  @NonNull
  public final RadioButton radioCash;

  @NonNull
  public final RadioButton radioCredit;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView remainingPaymentAmount;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView totalAmount;

  /**
   * Takes the root plus thirty-three views positionally, nineteen of them declared as TextView;
   * swapping two TextView arguments still compiles but wires the wrong views, so keep this
   * parameter list and the call at the end of bind in the same order.
   */
  private FragmentCashierApprovalBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnApprove, @NonNull Button btnPayWithTelebirr,
      @NonNull TextView cashierRemainingPaymentAmountTitle, @NonNull TextView commissionAmountText,
      @NonNull TextView commissionTitle, @NonNull TextView downPaymentAmount,
      @NonNull EditText downPaymentAmountEdit, @NonNull TextInputLayout downPaymentAmountInput,
      @NonNull MaterialAutoCompleteTextView downPaymentAutoComplete,
      @NonNull FrameLayout downPaymentEditContainer, @NonNull ImageView downPaymentEditIcon,
      @NonNull TextInputLayout downPaymentOptionInput, @NonNull TextView downPaymentTitle,
      @NonNull TextView fullNameText, @NonNull Guideline guideline, @NonNull TextView initialAmount,
      @NonNull TextView interestRateAmount, @NonNull TextView interestRateTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioGroup paymentModeRadioGroup,
      @NonNull TextView principalAmount, @NonNull TextView principalAmountTitle,
      @NonNull RadioButton radioCash, @NonNull RadioButton radioCredit,
      @NonNull RecyclerView recyclerview, @NonNull TextView remainingPaymentAmount,
      @NonNull TextView textView1, @NonNull TextView textView11, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnPayWithTelebirr = btnPayWithTelebirr;
    this.cashierRemainingPaymentAmountTitle = cashierRemainingPaymentAmountTitle;
    this.commissionAmountText = commissionAmountText;
    this.commissionTitle = commissionTitle;
    this.downPaymentAmount = downPaymentAmount;
    this.downPaymentAmountEdit = downPaymentAmountEdit;
    this.downPaymentAmountInput = downPaymentAmountInput;
    this.downPaymentAutoComplete = downPaymentAutoComplete;
    this.downPaymentEditContainer = downPaymentEditContainer;
    this.downPaymentEditIcon = downPaymentEditIcon;
    this.downPaymentOptionInput = downPaymentOptionInput;
    this.downPaymentTitle = downPaymentTitle;
    this.fullNameText = fullNameText;
    this.guideline = guideline;
    this.initialAmount = initialAmount;
    this.interestRateAmount = interestRateAmount;
    this.interestRateTitle = interestRateTitle;
    this.nestedScrollView = nestedScrollView;
    this.paymentModeRadioGroup = paymentModeRadioGroup;
    this.principalAmount = principalAmount;
    this.principalAmountTitle = principalAmountTitle;
    this.radioCash = radioCash;
    this.radioCredit = radioCredit;
    this.recyclerview = recyclerview;
    this.remainingPaymentAmount = remainingPaymentAmount;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than parent
    // and bind receives that root; when attachToParent is true the root is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cashier_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierApprovalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first absent view, because id is assigned before
    // each search and still holds it after a break; for example, if radio_credit is missing, id
    // equals R.id.radio_credit when the block exits, and recyclerview through total_amount are
    // never searched.
    missingId: {
      // Field names are camelCase while most ids here are snake_case, for example R.id.btn_approve
      // feeds btnApprove; R.id.downPaymentTitle and R.id.principalAmountTitle keep camelCase, so
      // search the id name rather than the field name in the layout.
      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_pay_with_telebirr;
      Button btnPayWithTelebirr = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithTelebirr == null) {
        break missingId;
      }

      id = R.id.cashier_remaining_payment_amount_title;
      TextView cashierRemainingPaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashierRemainingPaymentAmountTitle == null) {
        break missingId;
      }

      id = R.id.commission_amount_text;
      TextView commissionAmountText = ViewBindings.findChildViewById(rootView, id);
      if (commissionAmountText == null) {
        break missingId;
      }

      id = R.id.commission_title;
      TextView commissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (commissionTitle == null) {
        break missingId;
      }

      id = R.id.down_payment_amount;
      TextView downPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAmount == null) {
        break missingId;
      }

      id = R.id.down_payment_amount_edit;
      EditText downPaymentAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAmountEdit == null) {
        break missingId;
      }

      id = R.id.down_payment_amount_input;
      TextInputLayout downPaymentAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAmountInput == null) {
        break missingId;
      }

      // The generic lookup result is cast on assignment, so a wrong view class under this id fails
      // here with ClassCastException rather than taking the break.
      id = R.id.down_payment_autoComplete;
      MaterialAutoCompleteTextView downPaymentAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAutoComplete == null) {
        break missingId;
      }

      id = R.id.down_payment_edit_container;
      FrameLayout downPaymentEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentEditContainer == null) {
        break missingId;
      }

      id = R.id.down_payment_edit_icon;
      ImageView downPaymentEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentEditIcon == null) {
        break missingId;
      }

      id = R.id.down_payment_option_input;
      TextInputLayout downPaymentOptionInput = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentOptionInput == null) {
        break missingId;
      }

      id = R.id.downPaymentTitle;
      TextView downPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentTitle == null) {
        break missingId;
      }

      id = R.id.full_name_text;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.initial_amount;
      TextView initialAmount = ViewBindings.findChildViewById(rootView, id);
      if (initialAmount == null) {
        break missingId;
      }

      id = R.id.interest_rate_amount;
      TextView interestRateAmount = ViewBindings.findChildViewById(rootView, id);
      if (interestRateAmount == null) {
        break missingId;
      }

      id = R.id.interest_rate_title;
      TextView interestRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (interestRateTitle == null) {
        break missingId;
      }

      // Taken from the root by cast with no search and no null check, and id is not updated; a
      // root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.payment_mode_radioGroup;
      RadioGroup paymentModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.principal_amount;
      TextView principalAmount = ViewBindings.findChildViewById(rootView, id);
      if (principalAmount == null) {
        break missingId;
      }

      id = R.id.principalAmountTitle;
      TextView principalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (principalAmountTitle == null) {
        break missingId;
      }

      id = R.id.radio_cash;
      RadioButton radioCash = ViewBindings.findChildViewById(rootView, id);
      if (radioCash == null) {
        break missingId;
      }

      id = R.id.radio_credit;
      RadioButton radioCredit = ViewBindings.findChildViewById(rootView, id);
      if (radioCredit == null) {
        break missingId;
      }

      // R.id.recyclerview is one constant shared with FragmentAdminBinding; each binding searches
      // only the tree it was given, so the shared id cannot pick up the other layout's view.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.remaining_payment_amount;
      TextView remainingPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingPaymentAmount == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument while nestedScrollView passes the same
      // object, so both fields reference one view.
      return new FragmentCashierApprovalBinding((NestedScrollView) rootView, btnApprove,
          btnPayWithTelebirr, cashierRemainingPaymentAmountTitle, commissionAmountText,
          commissionTitle, downPaymentAmount, downPaymentAmountEdit, downPaymentAmountInput,
          downPaymentAutoComplete, downPaymentEditContainer, downPaymentEditIcon,
          downPaymentOptionInput, downPaymentTitle, fullNameText, guideline, initialAmount,
          interestRateAmount, interestRateTitle, nestedScrollView, paymentModeRadioGroup,
          principalAmount, principalAmountTitle, radioCash, radioCredit, recyclerview,
          remainingPaymentAmount, textView1, textView11, textView13, textView14, textView5,
          textView6, totalAmount);
    }
    // Reached only through a break; getResourceName converts the failing numeric id into its
    // package:type/name string for the message, and throwing instead of returning null keeps
    // callers from ever receiving a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
