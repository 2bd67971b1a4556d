/*
 * View binding for customer_credit_item, a card showing a loan name, date, loan amount and down
 * payment with labels. The card is the root itself. bind looks up the six text views and throws
 * NullPointerException for the first id that is missing.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of customer_credit_item. The card field and the root are the same object.
 */
public final class CustomerCreditItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, held under a second name.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView downPayment;

  @NonNull
  public final TextView downPaymentLabel;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView loanAmountLabel;

  @NonNull
  public final TextView loanName;

  /**
   * Private, so every instance comes from bind, with all fields found.
   */
  private CustomerCreditItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView date, @NonNull TextView downPayment,
      @NonNull TextView downPaymentLabel, @NonNull TextView loanAmount,
      @NonNull TextView loanAmountLabel, @NonNull TextView loanName) {
    this.rootView = rootView;
    this.card = card;
    this.date = date;
    this.downPayment = downPayment;
    this.downPaymentLabel = downPaymentLabel;
    this.loanAmount = loanAmount;
    this.loanAmountLabel = loanAmountLabel;
    this.loanName = loanName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added afterwards when asked, so bind gets
    // the card itself. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.customer_credit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCreditItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and reaches the throw, with id holding the id that
    // failed.
    missingId: {
      // The card is taken by casting the root, not by id, so a root of another class fails with
      // ClassCastException before any lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      // The lookups run in this order, and the first absent view is the one reported.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.down_payment;
      TextView downPayment = ViewBindings.findChildViewById(rootView, id);
      if (downPayment == null) {
        break missingId;
      }

      id = R.id.down_payment_label;
      TextView downPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentLabel == null) {
        break missingId;
      }

      id = R.id.loan_amount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loan_amount_label;
      TextView loanAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (loanAmountLabel == null) {
        break missingId;
      }

      id = R.id.loan_name;
      TextView loanName = ViewBindings.findChildViewById(rootView, id);
      if (loanName == null) {
        break missingId;
      }

      return new CustomerCreditItemBinding((MaterialCardView) rootView, card, date, downPayment,
          downPaymentLabel, loanAmount, loanAmountLabel, loanName);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
