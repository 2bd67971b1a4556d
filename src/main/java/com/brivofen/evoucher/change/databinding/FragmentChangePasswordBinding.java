/*
 * Wraps the change-password screen's view tree so the button, flow helper, progress bar and three
 * text-input layouts can be used as typed final fields. Either inflate overload builds the tree
 * from fragment_change_password and passes its root to bind, or bind can be called on a tree
 * inflated elsewhere. bind resolves each required child once by resource ID and fails on the first
 * one absent, so a constructed binding has every field set.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree; getRoot returns it, and it is the same object
   * stored in the public layout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputLayout newPasswordInput;

  @NonNull
  public final TextInputLayout oldPasswordInput;

  @NonNull
  public final TextInputLayout reTypePasswordInput;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChange, @NonNull Flow flow, @NonNull ConstraintLayout layout,
      @NonNull ProgressBar loading, @NonNull TextInputLayout newPasswordInput,
      @NonNull TextInputLayout oldPasswordInput, @NonNull TextInputLayout reTypePasswordInput) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.flow = flow;
    this.layout = layout;
    this.loading = loading;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.reTypePasswordInput = reTypePasswordInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout parameters from
    // the parent without adding the view; when attachToParent is true the view is added explicitly
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the missing
    // view; if btn_change is found but flow is not, the exception names the flow ID.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The root itself serves as the layout field, so it needs no lookup; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      TextInputLayout newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      TextInputLayout oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.re_type_password_input;
      TextInputLayout reTypePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (reTypePasswordInput == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnChange, flow, layout,
          loading, newPasswordInput, oldPasswordInput, reTypePasswordInput);
    }
    // Reached only through a break, reporting the last ID tried as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
