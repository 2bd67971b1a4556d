/*
 * View binding for activity_main. bind finds the action bar include, binds it through
 * IncludeActionBarBinding.bind, then finds the navigation host container. It throws
 * NullPointerException for the first missing id.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

/**
 * Holds the views of activity_main: the included action bar, bound to IncludeActionBarBinding, and the
 * navigation host of main_navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludeActionBarBinding actionBar;

  @NonNull
  public final FragmentContainerView navHostFragmentMain;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeActionBarBinding actionBar,
      @NonNull FragmentContainerView navHostFragmentMain) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.navHostFragmentMain = navHostFragmentMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added, so the returned root is the inflated view.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and reaches the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces here, before nav_host_fragment_main is looked
      // up.
      IncludeActionBarBinding binding_actionBar = IncludeActionBarBinding.bind(actionBar);

      id = R.id.nav_host_fragment_main;
      FragmentContainerView navHostFragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_main is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, binding_actionBar,
          navHostFragmentMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
