/*
 * Wraps a view inflated from R.layout.fragment_admin, with a ScrollView root, in an object holding
 * typed references to five required child views. Callers either use inflate, which inflates the
 * layout and hands the result to bind, or call bind directly on a view inflated elsewhere. bind
 * looks up each child by id in a fixed order. It builds the binding only once all five are found,
 * and otherwise throws naming the first absent id, so a returned instance never holds a null
 * field.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentAdminBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView adminCurrentServer;

  @NonNull
  public final Button buttonAdminSave;

  @NonNull
  public final Button buttonAppLock;

  @NonNull
  public final Spinner dropdownAdminServerAddress;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentAdminBinding(@NonNull ScrollView rootView, @NonNull TextView adminCurrentServer,
      @NonNull Button buttonAdminSave, @NonNull Button buttonAppLock,
      @NonNull Spinner dropdownAdminServerAddress, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.adminCurrentServer = adminCurrentServer;
    this.buttonAdminSave = buttonAdminSave;
    this.buttonAppLock = buttonAppLock;
    this.dropdownAdminServerAddress = dropdownAdminServerAddress;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root gets no layout
    // parameters from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left false here and done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this labelled
    // block, id names the view that was missing and no later lookup is tried.
    missingId: {
      id = R.id.adminCurrentServer;
      TextView adminCurrentServer = ViewBindings.findChildViewById(rootView, id);
      if (adminCurrentServer == null) {
        break missingId;
      }

      id = R.id.buttonAdminSave;
      Button buttonAdminSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdminSave == null) {
        break missingId;
      }

      id = R.id.buttonAppLock;
      Button buttonAppLock = ViewBindings.findChildViewById(rootView, id);
      if (buttonAppLock == null) {
        break missingId;
      }

      id = R.id.dropdownAdminServerAddress;
      Spinner dropdownAdminServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAdminServerAddress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view whose class is not ScrollView throws
      // ClassCastException here even after every child was found.
      return new FragmentAdminBinding((ScrollView) rootView, adminCurrentServer, buttonAdminSave,
          buttonAppLock, dropdownAdminServerAddress, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
