/*
 * Inflates the store approval dialog layout and binds its login button, flow helper, intro text,
 * progress bar and two text input layouts into final fields. inflate builds the tree and hands it
 * to bind, which looks up the six IDs in order. bind then either passes them all to the private
 * constructor or throws, naming the first missing ID. Layout IDs are written with underscores,
 * such as btn_login, while the fields use camel case, such as btnLogin.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

public final class FragmentStoreApprovalDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Flow btnLoginFormView;

  @NonNull
  public final TextView introText;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputLayout usernameInput;

  private FragmentStoreApprovalDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnLogin, @NonNull Flow btnLoginFormView, @NonNull TextView introText,
      @NonNull ProgressBar loading, @NonNull TextInputLayout passwordInput,
      @NonNull TextInputLayout usernameInput) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginFormView = btnLoginFormView;
    this.introText = introText;
    this.loading = loading;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreApprovalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreApprovalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind casts; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_store_approval_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreApprovalDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout virtual layout helper that arranges views it references; it is
      // still a required lookup, so dropping it from the layout makes bind throw.
      id = R.id.btn_login_form_view;
      Flow btnLoginFormView = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFormView == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This field and usernameInput hold the TextInputLayout wrappers, not the edit fields inside
      // them; callers read entered text through the wrapper, for example with getEditText, which
      // this class does not resolve.
      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputLayout usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all six lookups succeed, so a root of another
      // class fails with ClassCastException rather than the missing-view message.
      return new FragmentStoreApprovalDialogBinding((NestedScrollView) rootView, btnLogin,
          btnLoginFormView, introText, loading, passwordInput, usernameInput);
    }
    // id still holds the ID that failed, so the message names, for example, the app package
    // followed by ":id/password_input" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
