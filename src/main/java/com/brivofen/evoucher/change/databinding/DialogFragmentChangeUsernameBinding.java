/*
 * Binds the change-username layout's root, button, progress bar and two text fields to typed
 * fields. inflate creates the tree and calls bind, which checks btn_change, loading,
 * password_input and username_input in that order. It constructs the object only when all four are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of dialog_fragment_change_username. Both fields are the EditTexts themselves.
 */
public final class DialogFragmentChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText usernameInput;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its null
   * check.
   */
  private DialogFragmentChangeUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChange, @NonNull ProgressBar loading,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText usernameInput) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.loading = loading;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so root is the layout's own root for
    // bind; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_fragment_change_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangeUsernameBinding bind(@NonNull View rootView) {
    // If only username_input is missing, the three earlier lookups succeed, id ends as
    // username_input, and the break skips the constructor.
    int id;
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new DialogFragmentChangeUsernameBinding((LinearLayout) rootView, btnChange, loading,
          passwordInput, usernameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
