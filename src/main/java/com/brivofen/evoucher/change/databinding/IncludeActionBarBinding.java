/*
 * Inflates or wraps the action-bar layout and exposes its language button and toolbar as fields.
 * Both inflate overloads end in bind. bind looks up each required child by id under the root and
 * throws if either is absent, so a binding never holds a null view.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of include_action_bar, the app bar of MainActivity.
 */
public final class IncludeActionBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageButton btnLanguage;

  @NonNull
  public final Toolbar toolbar;

  private IncludeActionBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageButton btnLanguage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLanguage = btnLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done by the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActionBarBinding bind(@NonNull View rootView) {
    // After a break, id holds the last id tried, which is exactly the missing view; for example,
    // R.id.toolbar when the button was found but the toolbar was not.
    int id;
    missingId: {
      id = R.id.btn_language;
      ImageButton btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an AppBarLayout; any other root raises
      // ClassCastException.
      return new IncludeActionBarBinding((AppBarLayout) rootView, btnLanguage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
