/*
 * Inflates the sync layout and binds its auto-sync switch and list into final fields, under a
 * ConstraintLayout root. inflate hands the new tree to bind. bind finds both IDs in order and
 * either builds the binding or throws, naming the first one missing. Nothing here sets the switch
 * state or the list adapter.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brivofen.evoucher.change.R;

public final class FragmentSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial autoSync;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private, so every instance comes from bind after both views were found; it only stores the
   * references.
   */
  private FragmentSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial autoSync, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.autoSync = autoSync;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    missingId: {
      // The lookup searches beneath rootView only, and the result is cast to SwitchMaterial on
      // assignment, so a view of another class under this ID throws ClassCastException.
      id = R.id.autoSync;
      SwitchMaterial autoSync = ViewBindings.findChildViewById(rootView, id);
      if (autoSync == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after both lookups succeed, so a root of another
      // class fails here rather than with the missing-view message.
      return new FragmentSyncBinding((ConstraintLayout) rootView, autoSync, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
