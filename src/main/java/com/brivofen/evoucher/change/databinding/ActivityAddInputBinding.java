/*
 * View binding for activity_add_input. inflate builds the layout, and bind looks up each required
 * child by id in a fixed order. If one is absent, bind throws NullPointerException naming the
 * first missing view.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

/**
 * Holds the views of activity_add_input: the toolbar that AddInputActivity sets as its action bar and
 * the container below it.
 */
public final class ActivityAddInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerAddInput;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainerAddInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainerAddInput = fragmentContainerAddInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned root as the inflated view. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInputBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.fragment_container_add_input;
      FragmentContainerView fragmentContainerAddInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerAddInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityAddInputBinding((CoordinatorLayout) rootView, fragmentContainerAddInput,
          toolbar);
    }
    // getResourceName gives the full resource name, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
