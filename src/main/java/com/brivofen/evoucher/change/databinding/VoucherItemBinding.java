/*
 * Binds the voucher_item layout to typed references: a MaterialCardView root, exposed also as
 * card, six TextViews and a plain View named lineView. Both inflate overloads end in bind, which
 * also accepts a root inflated elsewhere. bind checks the root type first and then resolves the
 * seven children by ID in a fixed order. It returns the binding when all are present; otherwise it
 * throws, naming the first ID that was missing.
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

public final class VoucherItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, since bind obtains it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView downPayment;

  @NonNull
  public final TextView generationDate;

  @NonNull
  public final TextView inputCommodity;

  /**
   * Typed as View, so the lookup accepts an element of any class carrying R.id.line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView paymentMode;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView totalPrice;

  private VoucherItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull TextView downPayment, @NonNull TextView generationDate,
      @NonNull TextView inputCommodity, @NonNull View lineView, @NonNull TextView paymentMode,
      @NonNull TextView status, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.card = card;
    this.downPayment = downPayment;
    this.generationDate = generationDate;
    this.inputCommodity = inputCommodity;
    this.lineView = lineView;
    this.paymentMode = paymentMode;
    this.status = status;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned card is detached and carries no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with the parent's layout parameters. When attachToParent is
    // true, addView below attaches it, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a MaterialCardView fails with
      // ClassCastException before any child is searched for.
      MaterialCardView card = (MaterialCardView) rootView;

      // Each lookup records its ID first. For example, if down_payment, generation_date and
      // input_commodity resolve but line_view is absent, the block is left with id equal to
      // R.id.line_view, and that resource name goes into the exception.
      id = R.id.down_payment;
      TextView downPayment = ViewBindings.findChildViewById(rootView, id);
      if (downPayment == null) {
        break missingId;
      }

      id = R.id.generation_date;
      TextView generationDate = ViewBindings.findChildViewById(rootView, id);
      if (generationDate == null) {
        break missingId;
      }

      id = R.id.input_commodity;
      TextView inputCommodity = ViewBindings.findChildViewById(rootView, id);
      if (inputCommodity == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      TextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new VoucherItemBinding((MaterialCardView) rootView, card, downPayment, generationDate,
          inputCommodity, lineView, paymentMode, status, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
