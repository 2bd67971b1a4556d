/*
 * View binding for app_bar_home. bind looks up the app bar layout, enrollment button, language
 * button, search field and toolbar, in that order, beneath the CoordinatorLayout root. The first
 * missing one ends binding with a NullPointerException naming its id. ActivityHomeBinding reaches
 * this binding through its app_bar_home include.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of app_bar_home, the app bar of HomeActivity with its search field, language button
 * and enrollment button.
 */
public final class AppBarHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnEnrollment;

  @NonNull
  public final ImageButton btnLanguage;

  @NonNull
  public final SearchView searchInput;

  @NonNull
  public final Toolbar toolbar;

  private AppBarHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton btnEnrollment, @NonNull ImageButton btnLanguage,
      @NonNull SearchView searchInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnEnrollment = btnEnrollment;
    this.btnLanguage = btnLanguage;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the return value is this layout's
    // root. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed; a break skips the return, and the throw below reports whichever
    // id was being checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_enrollment;
      FloatingActionButton btnEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (btnEnrollment == null) {
        break missingId;
      }

      id = R.id.btn_language;
      ImageButton btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.search_input;
      SearchView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The toolbar id is also used in activity_add_input. findChildViewById searches only beneath
      // rootView, so each binding finds its own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of app_bar_home is not a CoordinatorLayout.
      return new AppBarHomeBinding((CoordinatorLayout) rootView, appBarLayout, btnEnrollment,
          btnLanguage, searchInput, toolbar);
    }
    // getResourceName returns the full name of the id, such as package:id/toolbar, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
