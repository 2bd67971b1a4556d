/*
 * Inflates or wraps the payment status dialog layout and holds typed references to its two
 * buttons, its status image and its status text, so callers skip repeated lookups. Both inflate
 * overloads funnel into bind, which resolves each child by ID in a fixed order and builds the
 * immutable holder; the one-argument form inflates with no parent. The root must be a
 * ConstraintLayout, and every listed child must exist, or bind throws.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class DialogFragmentTelebirrPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button entitleButton;

  @NonNull
  public final ImageView paymentStatusImage;

  @NonNull
  public final TextView paymentStatusText;

  private DialogFragmentTelebirrPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dismissButton, @NonNull Button entitleButton,
      @NonNull ImageView paymentStatusImage, @NonNull TextView paymentStatusText) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.entitleButton = entitleButton;
    this.paymentStatusImage = paymentStatusImage;
    this.paymentStatusText = paymentStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTelebirrPaymentStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTelebirrPaymentStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout parameters without
    // attaching the view, so attachment is decided once, below; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_telebirr_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTelebirrPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so when a lookup returns null the break leaves id
    // pointing at the first missing view; for example, if dismiss_button is found but
    // entitle_button is not, the message names entitle_button and the later views are never
    // checked.
    missingId: {
      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.entitle_button;
      Button entitleButton = ViewBindings.findChildViewById(rootView, id);
      if (entitleButton == null) {
        break missingId;
      }

      id = R.id.payment_status_image;
      ImageView paymentStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusImage == null) {
        break missingId;
      }

      id = R.id.payment_status_text;
      TextView paymentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusText == null) {
        break missingId;
      }

      return new DialogFragmentTelebirrPaymentStatusBinding((ConstraintLayout) rootView,
          dismissButton, entitleButton, paymentStatusImage, paymentStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
