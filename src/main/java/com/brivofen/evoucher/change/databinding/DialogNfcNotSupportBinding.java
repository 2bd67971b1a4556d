/*
 * Builds typed access to the NFC-not-supported dialog: a close button, an image and an intro text
 * inside a NestedScrollView root. Callers either inflate the layout, optionally attaching it to a
 * parent, or hand an existing view to bind. Both paths end in bind, which looks up each child and
 * fails fast when one is absent.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brivofen.evoucher.change.R;

public final class DialogNfcNotSupportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView introText;

  private DialogNfcNotSupportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnClose, @NonNull ImageView imageView,
      @NonNull TextView introText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageView = imageView;
    this.introText = introText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nfc_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcNotSupportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_close, imageView, intro_text; the first null breaks out with id
    // still set, so only that one view is named in the error even if several are missing.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type raises
      // ClassCastException here, after all child lookups have succeeded.
      return new DialogNfcNotSupportBinding((NestedScrollView) rootView, btnClose, imageView,
          introText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
