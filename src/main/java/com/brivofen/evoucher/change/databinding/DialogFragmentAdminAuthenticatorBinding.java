/*
 * View binding for dialog_fragment_admin_authenticator. bind finds the password field's layout,
 * the authenticate button and the edit text, and throws NullPointerException naming the first
 * missing id.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of dialog_fragment_admin_authenticator, the admin password prompt.
 */
public final class DialogFragmentAdminAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the outer TextInputLayout; the editable text view is the separate field
   * inputAdminPasswordText, found by its own id.
   */
  @NonNull
  public final TextInputLayout adminPasswordInput;

  @NonNull
  public final Button btnAuthenticate;

  @NonNull
  public final TextInputEditText inputAdminPasswordText;

  private DialogFragmentAdminAuthenticatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout adminPasswordInput, @NonNull Button btnAuthenticate,
      @NonNull TextInputEditText inputAdminPasswordText) {
    this.rootView = rootView;
    this.adminPasswordInput = adminPasswordInput;
    this.btnAuthenticate = btnAuthenticate;
    this.inputAdminPasswordText = inputAdminPasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAdminAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAdminAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the optional attach happens afterwards, so bind
    // receives this layout's root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_admin_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAdminAuthenticatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break at any of them goes straight to the throw with id
    // still naming that view.
    missingId: {
      id = R.id.admin_password_input;
      TextInputLayout adminPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (adminPasswordInput == null) {
        break missingId;
      }

      id = R.id.btn_authenticate;
      Button btnAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthenticate == null) {
        break missingId;
      }

      // Found by searching under rootView rather than under adminPasswordInput, so it only needs
      // to sit somewhere in the layout.
      id = R.id.input_admin_password_text;
      TextInputEditText inputAdminPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (inputAdminPasswordText == null) {
        break missingId;
      }

      // Throws ClassCastException if the dialog layout's root is not a LinearLayout.
      return new DialogFragmentAdminAuthenticatorBinding((LinearLayout) rootView,
          adminPasswordInput, btnAuthenticate, inputAdminPasswordText);
    }
    // The message reports the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
