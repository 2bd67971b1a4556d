/*
 * Binds R.layout.fragment_app_lock, whose root is a ConstraintLayout, to an object holding typed
 * references to nine required descendants: a nested ConstraintLayout, two ImageViews and six
 * TextViews. inflate inflates the layout and forwards the result to bind, and bind can also be
 * called on a view inflated elsewhere. bind looks the nine ids up one after another. It throws a
 * NullPointerException naming the first id not found, so a returned binding has no null fields.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentAppLockBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root rather than taken from the bind argument, so this field and the
   * private root are filled from different sources.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgAccessibility;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtAccessibility;

  @NonNull
  public final TextView txtAccessibilityDescription;

  @NonNull
  public final TextView txtLockSettingsApp;

  @NonNull
  public final TextView txtSwitchLauncher;

  /**
   * Arguments are positional and six of them are TextViews, so swapping two TextView arguments
   * still compiles but wires fields to the wrong views; keep this order aligned with the call at
   * the end of bind.
   */
  private FragmentAppLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2,
      @NonNull ImageView imgAccessibility, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView txtAccessibility, @NonNull TextView txtAccessibilityDescription,
      @NonNull TextView txtLockSettingsApp, @NonNull TextView txtSwitchLauncher) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.imgAccessibility = imgAccessibility;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtAccessibility = txtAccessibility;
    this.txtAccessibilityDescription = txtAccessibilityDescription;
    this.txtLockSettingsApp = txtLockSettingsApp;
    this.txtSwitchLauncher = txtSwitchLauncher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the inflated root; attaching happens
    // afterwards through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id just
    // searched; for example, if textView7 is absent, id equals R.id.textView7 and txtAccessibility
    // onward are never looked up.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgAccessibility;
      ImageView imgAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessibility == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txtAccessibility;
      TextView txtAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessibility == null) {
        break missingId;
      }

      id = R.id.txtAccessibilityDescription;
      TextView txtAccessibilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessibilityDescription == null) {
        break missingId;
      }

      id = R.id.txtLockSettingsApp;
      TextView txtLockSettingsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtLockSettingsApp == null) {
        break missingId;
      }

      id = R.id.txtSwitchLauncher;
      TextView txtSwitchLauncher = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchLauncher == null) {
        break missingId;
      }

      return new FragmentAppLockBinding((ConstraintLayout) rootView, constraintLayout, imageView2,
          imgAccessibility, textView7, textView8, txtAccessibility, txtAccessibilityDescription,
          txtLockSettingsApp, txtSwitchLauncher);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // the exception is a NullPointerException even though the cause is a missing view, and no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
