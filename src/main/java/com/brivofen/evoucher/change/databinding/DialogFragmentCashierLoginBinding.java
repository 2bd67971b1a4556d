/*
 * Gives typed access to the views of the cashier sign-in layout through public fields instead of
 * repeated findViewById calls. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up six child views in a fixed order and hands them to the private constructor.
 * Because bind throws rather than return a partial object, each public field is non-null on any
 * instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of dialog_fragment_cashier_login, the cashier sign-in used by the approval
 * dialogs.
 */
public final class DialogFragmentCashierLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout formView;

  @NonNull
  public final TextView introText;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputLayout usernameInput;

  private DialogFragmentCashierLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnLogin, @NonNull LinearLayout formView, @NonNull TextView introText,
      @NonNull ProgressBar loading, @NonNull TextInputLayout passwordInput,
      @NonNull TextInputLayout usernameInput) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.formView = formView;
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
  public static DialogFragmentCashierLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCashierLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout_ attributes into
    // LayoutParams. attachToRoot stays false so the call returns the layout's own root, which is
    // what bind needs, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_fragment_cashier_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCashierLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view; a layout
    // without btn_login yields a message ending in :id/btn_login.
    int id;
    // Views are checked in the order below and the first null leaves the block, so only the first
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.formView;
      LinearLayout formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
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

      return new DialogFragmentCashierLoginBinding((NestedScrollView) rootView, btnLogin, formView,
          introText, loading, passwordInput, usernameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
