/*
 * Holds typed references to the NFC prompt dialog's settings button, image and two text views
 * under a NestedScrollView root. Both inflate overloads load the layout, using the parent only as
 * a source of layout parameters, attach it if asked, then call bind. bind checks each child in
 * turn and returns the holder only when all four are present.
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

public final class DialogNfcTurnPromptBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGoSettings;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView messageText;

  private DialogNfcTurnPromptBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnGoSettings, @NonNull ImageView imageView,
      @NonNull TextView introText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.btnGoSettings = btnGoSettings;
    this.imageView = imageView;
    this.introText = introText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcTurnPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcTurnPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here only when attachToParent is false; the no-parent overload
    // always passes that combination.
    View root = inflater.inflate(R.layout.dialog_nfc_turn_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcTurnPromptBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed lookup share one error path: break skips the constructor,
    // and id still names the view that was missing.
    missingId: {
      id = R.id.btn_go_settings;
      MaterialButton btnGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSettings == null) {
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

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogNfcTurnPromptBinding((NestedScrollView) rootView, btnGoSettings, imageView,
          introText, messageText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message reads
    // like the ID written in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
