/*
 * Binds the fragment_pay_with_telebirr layout to ten typed views. They are a payment-channel
 * picker and a number field, each with a TextInputLayout, pay and check-status buttons, a progress
 * bar, and texts for a total and a reference number. inflate turns the layout into views, and bind
 * resolves them by id in the order the fields are declared, throwing at the first id that has no
 * matching view. The binding only holds references; it sets no listeners or text itself.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

public final class FragmentPayWithTelebirrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompletePaymentChannel;

  @NonNull
  public final Button checkStatus;

  @NonNull
  public final TextView labelTotal;

  /**
   * number is the editable text field, and numberInput is a separate TextInputLayout lookup. Both
   * ids must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final TextInputLayout numberInput;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextInputLayout paymentChannelInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView referenceNo;

  @NonNull
  public final TextView totalAmount;

  private FragmentPayWithTelebirrBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompletePaymentChannel,
      @NonNull Button checkStatus, @NonNull TextView labelTotal, @NonNull TextInputEditText number,
      @NonNull TextInputLayout numberInput, @NonNull Button payButton,
      @NonNull TextInputLayout paymentChannelInput, @NonNull ProgressBar progressBar,
      @NonNull TextView referenceNo, @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.autoCompletePaymentChannel = autoCompletePaymentChannel;
    this.checkStatus = checkStatus;
    this.labelTotal = labelTotal;
    this.number = number;
    this.numberInput = numberInput;
    this.payButton = payButton;
    this.paymentChannelInput = paymentChannelInput;
    this.progressBar = progressBar;
    this.referenceNo = referenceNo;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayWithTelebirrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout parameters for the root from its layout_
    // attributes. They come from whatever container the caller later adds the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayWithTelebirrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_with_telebirr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayWithTelebirrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so the error names the first missing view in
    // declaration order. For example, a layout that lacks both pay_button and total_amount reports
    // pay_button.
    missingId: {
      id = R.id.auto_complete_payment_channel;
      MaterialAutoCompleteTextView autoCompletePaymentChannel = ViewBindings.findChildViewById(rootView, id);
      if (autoCompletePaymentChannel == null) {
        break missingId;
      }

      id = R.id.check_status;
      Button checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.label_total;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.number;
      TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_input;
      TextInputLayout numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_channel_input;
      TextInputLayout paymentChannelInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentChannelInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reference_no;
      TextView referenceNo = ViewBindings.findChildViewById(rootView, id);
      if (referenceNo == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast then requires the layout's root to be
      // a ConstraintLayout.
      return new FragmentPayWithTelebirrBinding((ConstraintLayout) rootView,
          autoCompletePaymentChannel, checkStatus, labelTotal, number, numberInput, payButton,
          paymentChannelInput, progressBar, referenceNo, totalAmount);
    }
    // id still holds the resource that failed, so getResourceName gives its full package:id/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
