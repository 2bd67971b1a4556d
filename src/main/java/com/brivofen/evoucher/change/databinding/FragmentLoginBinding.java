/*
 * Binds the fragment_login layout, whose root is a NestedScrollView, to eleven typed fields. They
 * cover the username and password inputs, the login button and its Flow helper, an online-login
 * checkbox, a progress indicator and the app info and version texts. inflate builds the view tree
 * and bind fills the fields by looking up ids, so every id that bind looks for must exist in
 * fragment_login. A binding is created only when all eleven lookups succeed; otherwise bind throws
 * and names the first missing id.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so that getRoot returns the scrolling container directly. The cast
   * in bind enforces that the layout's root really is one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout appInfoView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteUsername;

  @NonNull
  public final Button btnLogin;

  /**
   * A Flow is a ConstraintLayout helper that positions the views it references. It is itself a
   * View, which is why findChildViewById can return it like any other child.
   */
  @NonNull
  public final Flow btnLoginFormView;

  @NonNull
  public final CheckBox cbOnlineLogin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextView tvAppDetail;

  @NonNull
  public final TextInputLayout usernameInput;

  @NonNull
  public final TextView versionText;

  private FragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout appInfoView,
      @NonNull MaterialAutoCompleteTextView autoCompleteUsername, @NonNull Button btnLogin,
      @NonNull Flow btnLoginFormView, @NonNull CheckBox cbOnlineLogin, @NonNull ImageView imageView,
      @NonNull ProgressBar loading, @NonNull TextInputLayout passwordInput,
      @NonNull TextView tvAppDetail, @NonNull TextInputLayout usernameInput,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appInfoView = appInfoView;
    this.autoCompleteUsername = autoCompleteUsername;
    this.btnLogin = btnLogin;
    this.btnLoginFormView = btnLoginFormView;
    this.cbOnlineLogin = cbOnlineLogin;
    this.imageView = imageView;
    this.loading = loading;
    this.passwordInput = passwordInput;
    this.tvAppDetail = tvAppDetail;
    this.usernameInput = usernameInput;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root can get layout parameters from it.
    // Attaching is left to the branch below, so addView is called at most once.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below with id
    // still set to the failing resource. Reaching the return means all eleven views were found.
    missingId: {
      id = R.id.app_infoView;
      LinearLayout appInfoView = ViewBindings.findChildViewById(rootView, id);
      if (appInfoView == null) {
        break missingId;
      }

      id = R.id.auto_complete_username;
      // The username is looked up twice: the text field here and, later, the TextInputLayout under
      // username_input. Both must exist or bind fails.
      MaterialAutoCompleteTextView autoCompleteUsername = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteUsername == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_form_view;
      Flow btnLoginFormView = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFormView == null) {
        break missingId;
      }

      id = R.id.cbOnlineLogin;
      CheckBox cbOnlineLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlineLogin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.tv_app_detail;
      TextView tvAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetail == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputLayout usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new FragmentLoginBinding((NestedScrollView) rootView, appInfoView,
          autoCompleteUsername, btnLogin, btnLoginFormView, cbOnlineLogin, imageView, loading,
          passwordInput, tvAppDetail, usernameInput, versionText);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message
    // identifies the view. This runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
