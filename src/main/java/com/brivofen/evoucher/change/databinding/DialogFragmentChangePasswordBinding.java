/*
 * Binds the change-password layout's root and six child views to typed fields. inflate produces
 * the view tree and delegates to bind. bind resolves btn_change, loading, the three password
 * fields and textView in that order, and only then builds the object. A missing id ends bind with
 * a NullPointerException naming that id, so a caller never gets a half-filled binding.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of dialog_fragment_change_password. The three password fields are the EditTexts
 * themselves, not their TextInputLayouts.
 */
public final class DialogFragmentChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputEditText oldPasswordInput;

  @NonNull
  public final TextInputEditText reTypePasswordInput;

  @NonNull
  public final TextView textView;

  private DialogFragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChange, @NonNull ProgressBar loading,
      @NonNull TextInputEditText newPasswordInput, @NonNull TextInputEditText oldPasswordInput,
      @NonNull TextInputEditText reTypePasswordInput, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.loading = loading;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.reTypePasswordInput = reTypePasswordInput;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams; whoever adds
    // the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_change_password, parent, false);
    // Attaching is done here rather than by the inflater so that root stays the layout's own root;
    // with attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; if both old_password_input and new_password_input were
    // missing, the error would name new_password_input, since it is checked first.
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

      id = R.id.new_password_input;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      TextInputEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.re_type_password_input;
      TextInputEditText reTypePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (reTypePasswordInput == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Runs only when every lookup found a view; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new DialogFragmentChangePasswordBinding((LinearLayout) rootView, btnChange, loading,
          newPasswordInput, oldPasswordInput, reTypePasswordInput, textView);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
