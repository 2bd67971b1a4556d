/*
 * Binds the date mismatch dialog layout, giving typed access to a title, a message, two
 * MaterialButtons and a dismiss control declared as a plain TextView, all under a NestedScrollView
 * root. Callers obtain an instance only through inflate or bind, since the constructor is private.
 * bind guarantees that every field is non-null by refusing to build the object when any lookup
 * fails.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brivofen.evoucher.change.R;

public final class DialogPhoneDateMismatchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnContinueOnce;

  /**
   * Typed as TextView, so only TextView members such as click listeners and text are available
   * through this field, not MaterialButton styling.
   */
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final MaterialButton btnSetAutomaticTime;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private DialogPhoneDateMismatchBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnContinueOnce, @NonNull TextView btnDismiss,
      @NonNull MaterialButton btnSetAutomaticTime, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnContinueOnce = btnContinueOnce;
    this.btnDismiss = btnDismiss;
    this.btnSetAutomaticTime = btnSetAutomaticTime;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneDateMismatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneDateMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_date_mismatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneDateMismatchBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order: btn_continue_once, btn_dismiss, btn_set_automatic_time,
    // message_text, title_text. If both btn_dismiss and title_text are absent, only btn_dismiss is
    // reported, because the block exits at the first miss.
    missingId: {
      id = R.id.btn_continue_once;
      MaterialButton btnContinueOnce = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueOnce == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_set_automatic_time;
      MaterialButton btnSetAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAutomaticTime == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPhoneDateMismatchBinding((NestedScrollView) rootView, btnContinueOnce,
          btnDismiss, btnSetAutomaticTime, messageText, titleText);
    }
    // Reached only through a break, so id is the first missing view; the exception type is
    // NullPointerException rather than an inflation error, which callers catching layout failures
    // must account for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
