/*
 * Gives typed references to the NFC tag dialog: an animation view, a cancel button, two text views
 * and the scrolling root itself. inflate loads the layout and delegates to bind, which resolves
 * each child by ID in declaration order and raises an exception naming the first ID it cannot
 * find.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brivofen.evoucher.change.R;

public final class DialogNfcTagBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView introText;

  /**
   * Holds the same object as rootView, not a child; bind assigns it from the cast root.
   */
  @NonNull
  public final NestedScrollView layout;

  @NonNull
  public final TextView messageText;

  private DialogNfcTagBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnCancel,
      @NonNull TextView introText, @NonNull NestedScrollView layout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancel = btnCancel;
    this.introText = introText;
    this.layout = layout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nfc_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcTagBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so the shared error path after the block can report it;
    // for example, a missing btn_cancel leaves id at R.id.btn_cancel.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById searches only
      // beneath rootView and would never match the root's own ID. This cast also throws
      // ClassCastException before message_text is checked if the root is another type.
      NestedScrollView layout = (NestedScrollView) rootView;

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogNfcTagBinding((NestedScrollView) rootView, animationView, btnCancel,
          introText, layout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
